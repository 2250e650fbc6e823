// Stand-in for the game's question server, which is not rebuilt here. It serves the questions of a
// file, one a line: Question_Id, Question, OptionA..OptionD and Answer ("1".."4"), tab-separated.
// Run: java stubs/service/questionservice/QuestionService.java [port] [file]
package questionservice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class QuestionService {
	static final String[] FIELDS = {"Question_Id", "Question", "OptionA", "OptionB", "OptionC", "OptionD", "Answer"};
	/** 15 prize levels and one skip. */
	static final int PER_REPLY = 16;

	/**
	 * Answers each request with the PER_REPLY questions after the one whose id comes as
	 * LastQuestionId, wrapping to the start; an unknown or missing id starts at the first.
	 */
	public static HttpServer start(int port, Path file) throws IOException {
		List<String[]> questions = new ArrayList<>();
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			if (!line.isBlank()) {
				questions.add(line.split("\t"));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			String last = query == null ? "" : URLDecoder.decode(query.replaceFirst("^LastQuestionId=", ""), StandardCharsets.UTF_8);
			int from = 0;
			for (int i = 0; i < questions.size(); i++) {
				if (questions.get(i)[0].equals(last)) {
					from = i + 1;
				}
			}
			StringBuilder json = new StringBuilder("[");
			for (int n = 0; n < PER_REPLY; n++) {
				String[] question = questions.get((from + n) % questions.size());
				json.append(n == 0 ? "{" : ",{");
				for (int f = 0; f < FIELDS.length; f++) {
					json.append(f == 0 ? "" : ",").append(quote(FIELDS[f])).append(':').append(quote(question[f]));
				}
				json.append('}');
			}
			byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	static String quote(String text) {
		return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				Paths.get(args.length > 1 ? args[1] : "stubs/questions.txt"));
		System.out.println("Question service on http://localhost:" + server.getAddress().getPort() + "/");
	}
}
