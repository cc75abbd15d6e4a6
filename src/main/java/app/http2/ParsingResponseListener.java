package app.http2;

/**
 * A listener that turns the answer's data into its own type; HttpClient calls parse with the text
 * of data when the code is 200 and hands the result over as ApiResponse.parsed.
 */
public interface ParsingResponseListener<T> extends StringResponseListener<ApiResponse<T>> {
    Object parse(String data);
}
