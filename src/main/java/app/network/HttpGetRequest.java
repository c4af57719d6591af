/*
 * Builds a GET URL from a base address and query parameters, sends it over HTTPS with any added
 * headers, and returns the status code and body text. execute calls buildQuery, opens the
 * connection and reads the whole body into a string. In all cases it then closes the stream and
 * disconnects.
 */
package app.network;

import android.util.Log;

import util.QueryUtils;

import app.text.StringConcat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest
{
	public final String url;
	public final Map<String, String> params;
	public final HashMap headers;

	/**
	 * params must hold at least one entry: the first next() runs without a hasNext() check, so an
	 * empty map throws NoSuchElementException. Keys are appended raw, values are UTF-8
	 * form-encoded and null values become empty, so {q: "a b", n: null} yields q=a+b and n= joined
	 * by &, in the map's iteration order.
	 */
	public static String buildQuery(String url, Map params) throws UnsupportedEncodingException
	{
		StringBuilder query = new StringBuilder();

		Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

		{
			final Map.Entry<String, String> entry = iterator.next();

			query.append(entry.getKey())
				 .append("=")
				 .append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
		}

		while(iterator.hasNext())
		{
			final Map.Entry<String, String> entry = iterator.next();

			query.append("&")
				 .append(entry.getKey())
				 .append("=")
				 .append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
		}

		String queryString = query.toString();
		boolean isQueryEmpty = queryString.isEmpty();

		if(isQueryEmpty)
		{
			return url;
		}

		// If the URL already has a query, a single & separates the new pairs unless the URL
		// already ends with &; otherwise a ? is inserted.
		boolean doesUrlContainQueryParams = url.contains("?");

		final String finalUrl = doesUrlContainQueryParams
			? (!url.endsWith("&") ? QueryUtils.appendQuery(url, "&" + queryString) : QueryUtils.appendQuery(url, queryString))
			: StringConcat.concat(url, "?", queryString);

		return finalUrl;
	}

	public HttpResponse execute() throws IOException 
	{
		HttpsURLConnection connection = null;
		InputStream inputStream = null;

		try
		{
			final String urlObject = buildQuery(url, params);

			final String logMessage = "GET Request URL: " + urlObject;

			if(Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE))
			{
				Log.v("FirebaseCrashlytics", logMessage, null);
			}

			// The cast requires an https URL; an http one yields a connection that is not an
			// HttpsURLConnection, and this line fails with ClassCastException.
			connection = (HttpsURLConnection) new URL(urlObject).openConnection();
			connection.setReadTimeout(10000);
			connection.setConnectTimeout(10000);
			connection.setRequestMethod("GET");

			for(Map.Entry<String, String> value : ((Set<Map.Entry>) headers.entrySet()))
			{
				connection.addRequestProperty(value.getKey(), value.getValue());
			}

			connection.connect();

			final int responseCode = connection.getResponseCode();

			// For error status codes, HttpURLConnection.getInputStream throws IOException, so such
			// responses escape as exceptions instead of an HttpResponse, and the code read above
			// is lost.
			inputStream  = connection.getInputStream();

			String responseJson = null;

			if(inputStream != null)
			{
				BufferedReader bufferedReader = 
					new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

				char[] inputStreamData = new char[8192];
				StringBuilder buffer = new StringBuilder();
				int count;

				while((count = bufferedReader.read(inputStreamData)) != -1)
				{
     				buffer.append(inputStreamData, 0, count);
				}

				responseJson = buffer.toString();
			}

			return new HttpResponse(responseJson, responseCode);
		}

		finally
		{
			if(inputStream != null)
			{
				inputStream.close();
			}

			if(connection != null)
			{
				connection.disconnect();
			}
		}
	}

	/**
	 * headers starts empty; add entries to it before calling execute.
	 */
	public HttpGetRequest(String url, HashMap params)
	{
		this.url = url;
		this.params = params;
		this.headers = new HashMap();
	}

}
