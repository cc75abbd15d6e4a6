package headers;

/**
 * The video proxy's setting for extra request headers: none. Requests to the video's server go
 * out with their own headers only.
 */
public final class EmptyRequestHeaders {
}
