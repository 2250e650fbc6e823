/*
 * Makes one blocking HTTP GET to the question service and parses the whole reply body as a JSON
 * array. The caller passes the id of the last question it saw, so the service can go on after it.
 */
package peltevio.hindi.kbc7;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONArray;

/**
 * Fetches the question set as a JSON array. The service's address is the system property
 * "kbc.service", read on each call, and defaults to this machine; the url argument is not read.
 */
public class Webservice {
	public static JSONArray getJSONfromURL(String url, String lastQuestionId) throws Exception
	{
		String service = System.getProperty("kbc.service", "http://localhost:8080/");
		// URL-encoding keeps an id containing spaces or ampersands from breaking the query; a null
		// id makes encode throw.
		HttpURLConnection connection = (HttpURLConnection) new URL(service + "?LastQuestionId="
				+ URLEncoder.encode(lastQuestionId, "UTF-8")).openConnection();
		try
		{
			InputStream in = connection.getInputStream();
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// stream as one token; an empty body makes next() throw NoSuchElementException.
			return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} finally
		{
			// The connection is dropped whether parsing succeeds or throws.
			connection.disconnect();
		}
	}
}
