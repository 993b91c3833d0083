// Local stand-in for the app's servers, in one process on one port (HTTP and HTTPS both, told
// apart by the first byte a client sends):
// - /parse: the real Parse Server on PostgreSQL, files on disk, each under a unique name it gives;
// - POST /mail/channel: stands in for the product's mail host; stores each mail in mail.jsonl;
// - POST /ffmpeg/jpg: stands in for the product's video service: makes an mp4 of a picture and a
//   recording with ffmpeg, stores it as a Parse file and sets it as media3 of the MediaItem;
// - HEAD / and GET /!: stand in for the product's admin host and its channels page.
// Run from stubs/start.sh, in stubs/run, which holds the certificate, the files and the mail.
const fs = require('fs');
const net = require('net');
const http = require('http');
const https = require('https');
const path = require('path');
const crypto = require('crypto');
const { execFile } = require('child_process');
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const port = Number(process.env.PORT || 8443);
const appId = process.env.APP_ID;
const masterKey = crypto.randomBytes(16).toString('hex');
const local = `http://127.0.0.1:${port}/parse`;

function storeCredentials() {
  // A service-account file for CredentialsLoader, with a fresh key of its own.
  const { privateKey } = crypto.generateKeyPairSync('rsa', {
    modulusLength: 2048,
    privateKeyEncoding: { type: 'pkcs8', format: 'pem' },
    publicKeyEncoding: { type: 'spki', format: 'pem' },
  });
  fs.mkdirSync('files', { recursive: true });
  fs.writeFileSync(path.join('files', process.env.CREDENTIALS_FILE), JSON.stringify({
    type: 'service_account',
    project_id: 'speech-local',
    private_key_id: crypto.randomBytes(20).toString('hex'),
    private_key: privateKey,
    client_email: 'speech@speech-local.iam.gserviceaccount.com',
    client_id: '1',
    token_uri: `https://localhost:${port}/token`,
  }));
}

async function parseRequest(method, route, body, type) {
  const response = await fetch(local + route, {
    method,
    headers: { 'X-Parse-Application-Id': appId, 'X-Parse-Master-Key': masterKey, 'Content-Type': type },
    body,
  });
  return response.json();
}

async function download(url, file) {
  // Files of this server are fetched over its plain side.
  const response = await fetch(url.replace(/^https:/, 'http:'));
  fs.writeFileSync(file, Buffer.from(await response.arrayBuffer()));
}

async function makeVideo(req, res) {
  const { pic, audio, mp4, t, mediaId } = req.body;
  const dir = fs.mkdtempSync('video-');
  try {
    await download(pic, path.join(dir, 'pic'));
    await download(audio, path.join(dir, 'audio'));
    const out = path.join(dir, mp4);
    await new Promise((resolve, reject) => execFile('ffmpeg', ['-y', '-loglevel', 'error', '-loop', '1',
      '-i', path.join(dir, 'pic'), '-i', path.join(dir, 'audio'), '-t', String(Math.max(Number(t) || 0, 0.1)),
      '-vf', 'scale=trunc(iw/2)*2:trunc(ih/2)*2', '-c:v', 'libx264', '-tune', 'stillimage', '-pix_fmt', 'yuv420p',
      '-c:a', 'aac', '-shortest', out], (error) => (error ? reject(error) : resolve())));
    const file = await parseRequest('POST', `/files/${mp4}`, fs.readFileSync(out), 'video/mp4');
    await parseRequest('PUT', `/classes/MediaItem/${mediaId}`,
      JSON.stringify({ media3: { __type: 'File', name: file.name, url: file.url } }), 'application/json');
    res.json({ name: file.name, url: file.url, mediaId });
  } catch (error) {
    res.status(500).json({ error: String(error) });
  } finally {
    fs.rmSync(dir, { recursive: true, force: true });
  }
}

const channelsPage = `<!doctype html><title>Channels</title><ul id="channels"></ul><script>
const s = window.ParseSession;
fetch('/parse/roles', { headers: { 'X-Parse-Application-Id': s.getApplicationId(),
  'X-Parse-Session-Token': s.getSessionToken() } }).then(r => r.json()).then(j => j.results.forEach(r => {
  const li = document.createElement('li'); li.textContent = r.name; channels.appendChild(li); }));
</script>`;

async function main() {
  storeCredentials();
  fs.writeFileSync('master.key', masterKey, { mode: 0o600 });
  const parse = new ParseServer({
    appId,
    masterKey,
    databaseURI: process.env.DATABASE_URI,
    serverURL: local,
    publicServerURL: `https://localhost:${port}/parse`,
    filesAdapter: new FSFilesAdapter(),
    allowClientClassCreation: true,
    enforcePrivateUsers: false,
  });
  await parse.start();
  const app = express();
  app.use('/parse', parse.app);
  app.post('/mail/channel', express.json({ type: () => true }), (req, res) => {
    const { to, from, subject, text } = req.body;
    fs.appendFileSync('mail.jsonl', JSON.stringify({ to, from, subject, text }) + '\n');
    res.json({ sent: true, to });
  });
  app.post('/ffmpeg/jpg', express.json({ type: () => true }), makeVideo);
  app.head('/', (req, res) => res.end());
  app.get(/^\/!$/, (req, res) => res.type('html').send(channelsPage));

  const plain = http.createServer(app);
  const secure = https.createServer({ key: fs.readFileSync('key.pem'), cert: fs.readFileSync('cert.pem') }, app);
  for (const host of ['127.0.0.1', '::1']) {
    net.createServer((socket) => socket.once('data', (first) => {
      socket.pause();
      socket.unshift(first);
      (first[0] === 22 ? secure : plain).emit('connection', socket);
      process.nextTick(() => socket.resume());
    })).on('error', (error) => console.log(`not listening on ${host}: ${error.code}`))
      .listen(port, host, () => console.log(`stubs listening on ${host} ${port}`));
  }
}

main().catch((error) => {
  console.error(error);
  process.exit(1);
});
