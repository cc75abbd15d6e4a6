/*
 * Holds a media source's URL, length and MIME type in final fields that the constructor sets once;
 * toString renders all three on one line.
 */
package app.cache;

/**
 * Metadata describing a media source.
 */
public final class SourceInfo {

  public final String url;
  public final long length;
  public final String mime;

  public SourceInfo(String url, long length, String mime) {
    this.url = url;
    this.length = length;
    this.mime = mime;
  }

  @Override
  public final String toString() {
    return "SourceInfo{" +
        "url='" + url + '\'' +
        ", length=" + length +
        ", mime='" + mime + '\'' +
        '}';
  }
}
