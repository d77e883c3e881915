// Stand-in for Realm (io.realm:realm-android-library): names one database, by folder and file name.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final String path;

    RealmConfiguration(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public static class Builder {
        /**
         * Defaults to the working folder; Realm defaults to the app's files folder.
         */
        private File directory = new File(".");
        private String name = "default.realm";

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, name).getAbsolutePath());
        }
    }
}
