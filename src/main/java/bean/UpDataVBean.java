package bean;

/**
 * The published app version: version name, release notes, download link and whether the update
 * is forced.
 */
public class UpDataVBean {
    private String version;
    private String content;
    private String link;
    private Boolean enforce;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public Boolean getEnforce() {
        return enforce;
    }
}
