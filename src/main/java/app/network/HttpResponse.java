/*
 * Holds a status code and the body text, which is null when no input stream was returned.
 */
package app.network;

public final class HttpResponse
{
	public final String body;
	public final int responseCode;

	public HttpResponse(String body, int responseCode)
	{
		this.responseCode = responseCode;
		this.body = body;
	}
}
