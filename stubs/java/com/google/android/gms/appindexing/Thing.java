// Stand-in for Google Play services' app indexing thing (a host program on the phone).
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Thing {
    public static final class Builder {
        /**
         * The setters drop their values in this stub and build returns an empty Thing; the Play
         * services builder keeps name and URL.
         */
        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
