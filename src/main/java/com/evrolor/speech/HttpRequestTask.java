/*
 * Holds one HTTP request, which TrustingConnectionManager's queue runs on a worker thread and
 * which reports to a Handler. post, put and upload prepare fields and call enqueue. enqueue fixes
 * the method, URL, body and timeouts, then adds the task to the manager's pending list and starts
 * it at once while fewer than 20 are running. run sends what 0 at start, then what 2 with the body
 * bytes (or a Bitmap for IMG), what 3 for a 400 body or an IOException, or what 1 for other
 * exceptions. Finally it frees its slot and starts the next pending task. Each enqueue overwrites
 * the same fields.
 */
package com.evrolor.speech;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import org.apache.http.HttpEntity;
import org.apache.http.ProtocolVersion;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDeleteHC4;
import org.apache.http.client.methods.HttpGetHC4;
import org.apache.http.client.methods.HttpHeadHC4;
import org.apache.http.client.methods.HttpPostHC4;
import org.apache.http.client.methods.HttpPutHC4;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.entity.BufferedHttpEntityHC4;
import org.apache.http.entity.ByteArrayEntityHC4;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntityHC4;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtilsHC4;

public final class HttpRequestTask implements Runnable
{
	static final int GET = 0;
	static final int POST = 1;
	static final int PUT = 2;
	static final int DELETE = 3;
	static final int HEAD = 4;
	static final int IMG = 5;
	/**
	 * Marks an IMG result, whose status is never read. Every branch below checks against it
	 * explicitly.
	 */
	static final int NOERROR = 999;
	private static String TAG = "HttpConnection";
	private HttpClientContext httpContext;
	private URI uri = null;
	private File file = new File("/dev/null");
	private int method;
	String contentType = "";
	/**
	 * arg1 and arg2 are never assigned in this class, so the what 2 message always carries 0 in
	 * both.
	 */
	private int arg1 = 0;
	private int arg2 = 0;
	private String body = "";
	private Handler handler;
	/**
	 * Holds the uploaded file's bytes after a file POST and is visible package-wide.
	 */
	byte[] payload = null;
	String pending = null;
	
	RequestConfig config = null;
	String url;
	
	public HttpRequestTask()
	{
		this(new Handler());
	}
	
	public HttpRequestTask(Handler handler)
	{
		this.handler = handler;
	}
	
	final void enqueue(int method, String url, String body) {
		this.method = method;
		this.url = url;
		this.body = body;
		// Reads get a 30 s socket timeout and writes 60 s. Both get a 6 s connect timeout and wait
		// up to 30 s for a pooled connection.
		if (method == GET || method == HEAD) {
			this.config = RequestConfig.custom()
				.setConnectTimeout(6000)
				.setConnectionRequestTimeout(30000)
				.setSocketTimeout(30000)
				.setStaleConnectionCheckEnabled(true)
				.build();
		} else
			this.config = RequestConfig.custom()
				.setConnectTimeout(6000)
				.setConnectionRequestTimeout(30000)
				.setSocketTimeout(60000)
				.setStaleConnectionCheckEnabled(true)
				.build();
		// A fresh context per request keeps cookies and auth state from carrying between tasks.
		this.httpContext = HttpClientContext.create();
		
		TrustingConnectionManager man = TrustingConnectionManager.getInstance();
		man.pendingTasks.add(this);
		// Beyond 20 running tasks, this one waits until a finishing task calls startNextPending.
		if (man.runningTasks.size() < 20)
			man.startNextPending();
	}

	public final void post(String u, String body)
	{
		contentType = "";
		// Only MediaItem and ffmpeg URLs are marked as JSON. Any other POST leaves contentType
		// empty.
		if (u.contains("MediaItem") || u.contains("ffmpeg"))
			contentType = "application/json";
		enqueue(POST, u, body);
	}

	public final void upload(File f)
	{
		file = f;
		String ext = f.getName().substring(f.getName()
				.lastIndexOf(".") + 1);
		MimeTypeMap map = MimeTypeMap.getSingleton();
		// an unknown extension has no MIME type and is sent as an image
		String mimeType = map.getMimeTypeFromExtension(ext);
		contentType = (mimeType != null && mimeType.startsWith("audio")) ? "audio/*" : "image/*";
		// The upload URL is the files endpoint plus the file name, and the body is whatever the
		// field already holds.
		url = App.filesUrl + "/" + f.getName();
		enqueue(POST, url, body);
	}

	public final void put(String u, String body)
	{
		contentType = "";
		// Only the field is set here. run always sends a PUT body as JSON whatever this value is.
		if (u.contains("MediaItem"))
			contentType = "application/json";
		enqueue(PUT, u, body);
	}

	public final void run()
	{		
		// The handler gets what 0 before any network work starts.
		handler.sendMessage(Message.obtain(handler, 0));
		
		int rc = 0;
		byte[] newBytes = null;
		// A new client is built per run but shares the manager's connection pool, and both
		// interceptors see this task.
		CloseableHttpClient httpClient = HttpClients.custom()
			.setConnectionManager(TrustingConnectionManager.getInstance())
		    .addInterceptorLast(new ParseRequestInterceptor(this))
		    .addInterceptorLast(new TaskInterceptor(this))
		    .build();
		
		CloseableHttpResponse response = null;
		try {
			switch (method) { // build operation
			case GET: 
				HttpGetHC4 get = new HttpGetHC4(url);
				get.setProtocolVersion(new ProtocolVersion("HTTP",1,1));
				get.setConfig(config);
				response = httpClient.execute(get, httpContext);
				break;

			case POST:
				HttpPostHC4 post = new HttpPostHC4(url);
				post.setProtocolVersion(new ProtocolVersion("HTTP",1,1));
				post.setConfig(config);
				
				// A text body is sent only for URLs with one of these keywords. Otherwise, a
				// readable file is sent as raw bytes when the URL lacks "class".
				if ((body != null) && (url.contains("class") || url.contains("users") || url.contains("roles") ||
						url.contains("mail") || url.contains("ffmpeg"))) {
					StringEntityHC4 params = new StringEntityHC4(body);
					
					post.setEntity(params);
					Log.d(TAG, "to Entity "+url);
				} else if (file.canRead() && !url.contains("class")){
					FileInputStream inputStream = new FileInputStream(file);
				    FileChannel fc = inputStream.getChannel();
				    // The file is mapped read-only and copied into payload, so the entity holds a
				    // plain array. The size is cast to int.
				    int sz = (int) fc.size();
				    MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, sz);
				    payload = new byte[bb.remaining()];
				    bb.get(payload);

				    ByteArrayEntityHC4 requestEntity = new ByteArrayEntityHC4(payload);
				    post.setEntity(requestEntity);
				    inputStream.close();
				}
				response = httpClient.execute(post, httpContext);
				break;
				
			case PUT: // update an object
				HttpPutHC4 put = new HttpPutHC4(url);
				put.setProtocolVersion(new ProtocolVersion("HTTP",1,1));
				put.setConfig(config);
				StringEntityHC4 request = new StringEntityHC4(body, ContentType.APPLICATION_JSON);
				put.setEntity(request);
				response = httpClient.execute(put, httpContext);
				break;

			case DELETE:
				HttpDeleteHC4 delete = new HttpDeleteHC4(url);
				// DELETE uses the client defaults, with no per-request config or context.
				response = httpClient.execute(delete);
				break;

			case HEAD:
				HttpHeadHC4 head = new HttpHeadHC4(url);
				head.setProtocolVersion(new ProtocolVersion("HTTP",1,1));
				head.setConfig(config);
				response = httpClient.execute(head, httpContext);
				break;

			// The image is decoded here and sent as what 2 with the Bitmap. decodeStream gives
			// null for data it cannot decode.
			case IMG: // download an image
				get = new HttpGetHC4(url);
				response = httpClient.execute(get, httpContext);
				HttpEntity entityImg = response.getEntity();
				BufferedHttpEntityHC4 bufferedEntity = new BufferedHttpEntityHC4(entityImg);
				InputStream imageStream = bufferedEntity.getContent();
				Bitmap bm = BitmapFactory.decodeStream(imageStream);
				handler.sendMessage(Message.obtain(handler, 2, bm));
				break;
			}
			// Only the four request methods before IMG read a status. An unknown method leaves
			// response null, so this read throws NullPointerException, which is reported as what
			// 1.
			if (method < IMG)
				rc = response.getStatusLine().getStatusCode();
			else rc = NOERROR;
			try {
				// A 400 body is decoded as text, wrapped in an Exception and sent as what 3.
				if (rc == 400) {
						Log.d(TAG, "entityTYP 400");
						
						byte[] errData = EntityUtilsHC4.toByteArray(response.getEntity());
					handler.sendMessage(Message.obtain(handler, 3, new Exception(new String(errData))));
				} else if (rc > 400 && rc != NOERROR) {
					Log.d(TAG, "ERR httprc "+rc);
					throw new IOException("httprc "+rc+" on "+method);
				} else if (rc != NOERROR) { // an image was already handed on
					if (response.getEntity() != null) {
						
						Log.d(TAG, "entityTYP " + (response.getEntity().getClass().getName()));
						HttpEntity entity = response.getEntity();
							if (entity != null) {
								newBytes = EntityUtilsHC4.toByteArray(entity);
								Log.d(TAG, "procEntity len "+newBytes.length);
								Message msg = handler.obtainMessage(2, arg1, arg2, newBytes);
								handler.sendMessage(msg);
							}
					}
				}
			} finally {
				// The response is closed even when the error branch throws.
				if (response != null) {
					response.close();
				}
			}
		} catch (IOException e) {
			handler.sendMessage(Message.obtain(handler, 3, e));			
		} catch (Exception e) {
			handler.sendMessage(Message.obtain(handler, 1, e));	
		}
		// This runs after either catch, so the queue advances even when the request failed.
		TrustingConnectionManager man = TrustingConnectionManager.getInstance();
		man.runningTasks.remove(this);
		man.startNextPending();
	}
}
