// Stand-in for Google Play services' app indexing action (a host program on the phone).
package com.google.android.gms.appindexing;

public final class Action {
    public static final class Builder {
        public Builder(String type) {
        }

        /**
         * The builder's setters ignore their arguments in this stub and build always gives an
         * empty Action; the Play services builder keeps them.
         */
        public Builder setObject(Thing thing) {
            return this;
        }

        public Builder setActionStatus(String status) {
            return this;
        }

        public Action build() {
            return new Action();
        }
    }
}
