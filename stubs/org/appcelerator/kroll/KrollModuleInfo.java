// Stand-in for the Titanium runtime, a host that is not rebuilt here (README): only what the app calls.
package org.appcelerator.kroll;

public final class KrollModuleInfo {

    final String name, id, guid, version, description, author, license, copyright;

    public KrollModuleInfo(String name, String id, String guid, String version, String description,
            String author, String license, String copyright) {
        this.name = name;
        this.id = id;
        this.guid = guid;
        this.version = version;
        this.description = description;
        this.author = author;
        this.license = license;
        this.copyright = copyright;
    }
}
