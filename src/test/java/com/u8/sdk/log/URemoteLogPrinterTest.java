/*
 * Runs URemoteLogPrinter against a real HTTP server on a free local port, whose /log handler
 * decodes each body's log field into a queue. Entries are polled with timeouts, since print need
 * not post before it returns.
 */
package com.u8.sdk.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The printer against a log server on 127.0.0.1: each POST's form field "log" is queued.
 */
public class URemoteLogPrinterTest {

	private final BlockingQueue<String> posted = new LinkedBlockingQueue<String>();
	private HttpServer server;
	private String url;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/log", exchange -> {
			try (InputStream in = exchange.getRequestBody()) {
				for (String field : new String(in.readAllBytes(), "UTF-8").split("&")) {
					if (field.startsWith("log=")) {
						posted.add(URLDecoder.decode(field.substring(4), "UTF-8"));
					}
				}
			}
			// Length -1 sends no response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/log";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void printSendsPendingLogsAsOneArrayAndStartsAgainAfterStop() throws Exception {
		URemoteLogPrinter printer = new URemoteLogPrinter(url, 200);
		ULog a = new ULog("DEBUG", "U8SDK", "a");
		// The quote, & and = check encoding: an unencoded & would cut the field at the server.
		ULog b = new ULog("ERROR", "U8SDK", "b \"&=");
		printer.print(a);
		printer.print(b);
		assertEquals("[" + a.toJSON() + "," + b.toJSON() + "]", posted.poll(5, TimeUnit.SECONDS));
		// Nothing more arrives within 500 ms, so both entries went out in one post.
		assertNull(posted.poll(500, TimeUnit.MILLISECONDS));

		printer.stop();
		ULog c = new ULog("INFO", "U8SDK", "c");
		printer.print(c);
		assertEquals("[" + c.toJSON() + "]", posted.poll(5, TimeUnit.SECONDS));
		printer.stop();
	}

	@Test
	public void printImmediatePostsOneLogAtOnce() {
		ULog log = new ULog("WARNING", "U8SDK", "now");
		new URemoteLogPrinter().printImmediate(url, log);
		// poll() does not wait, so the post must be finished when printImmediate returns; one log
		// goes as a bare object.
		assertEquals(log.toJSON(), posted.poll());
	}
}
