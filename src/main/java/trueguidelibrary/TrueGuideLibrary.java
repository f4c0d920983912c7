/*
 * Talks to the factory server over one kept TCP connection and holds the last reply for callers to
 * read. The constructor loads the config file into the static configMap, which every instance
 * shares. performFulloperation connects on demand, sends the request, reads the reply into
 * rcv_buff, derives error_code from it and parses it into tbl; callers then read values through
 * GetValuesFromTbl until the next request replaces them. disconnect_connection closes the socket
 * between screens unless a flag keeps it, and check_startup_credentials decides whether a request
 * type may be sent at all.
 */
package trueguidelibrary;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The client side of the factory server: the config file, one TCP connection (request: type, byte
 * count, UTF-8 text; reply: byte count, UTF-8 text), the parsed reply and the payment gate.
 */
public class TrueGuideLibrary {

	/** KEY=VALUE lines of the config file: U (mobile number), P (password), IP (server host). */
	public static Map<String, String> configMap = new HashMap<>();
	public static String DBfile = "";
	public static boolean isjava = false;
	/** 1 once the server has answered, 0 when it can't be reached. */
	public static int connect_status = 0;
	private static Map<String, String> versionInfo = new HashMap<>();

	String configFileName;
	Socket socket;
	DataInputStream in;
	DataOutputStream out;
	/** key of the last reply -> its values in record order */
	Map<String, List<String>> tbl = new HashMap<>();

	/** 0 ok, 2 no rows, 9 duplicate, 7 nothing affected, 101 server unreachable, other: failure. */
	public int error_code = 0;
	/**
	 * A regex, so "\\." matches a literal dot.
	 */
	public String delim = "\\.";
	public String rcv_buff = "";
	public String sentTlvStr = "";
	public boolean iSNetWorkFetch = false;
	public boolean toastBox = false;
	public String toastMsg = "";
	public String busyMsg = "";
	public boolean async_on = false;
	public boolean dont_disconnect = false;
	public boolean paymentBox = false;
	public boolean upgradeBox = false;
	public boolean invalidOpBox = false;
	public int appErrorCode = 0;
	public String appErrorStr = "";
	public int lang = 1;
	public String version = "";
	public String Module_ID = "";
	public String Role_id = "";
	public String MobileNumber;
	public String Password;
	/** the module's version and payment entry, filled by TrueGuideLogin.SetttingModuleAndRole */
	public String action, link, asyncids, paystat, paydate, diss_allowd_tlv_types;
	public Object symbols;
	public boolean ips_fetched = false;

	public TrueGuideLibrary(String configFileName) {
		this.configFileName = configFileName;
		// configMap is static, so a new instance drops the old entries even when its file cannot
		// be read.
		configMap.clear();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(configFileName), StandardCharsets.UTF_8))) {
			String line;
			while ((line = r.readLine()) != null) {
				// Lines without "=" or starting with it are skipped; the value keeps the rest of
				// the line, e.g. "IP=a=b" gives IP "a=b", and a repeated key keeps its last value.
				int i = line.indexOf('=');
				if (i > 0)
					configMap.put(line.substring(0, i), line.substring(i + 1));
			}
		} catch (IOException ex) {
			println("no config: " + ex.getMessage());
		}
		// Null when the file has no U or P line.
		this.MobileNumber = configMap.get("U");
		this.Password = configMap.get("P");
	}

	public static void addVersionInfo(String libname, String versionId) {
		versionInfo.put(libname, versionId);
	}

	public void println(String s) {
		System.out.println(s);
	}

	public void save_config() {
		File f = new File(configFileName);
		f.getParentFile().mkdirs();
		// Rewrites the whole file from configMap; the order of lines follows the HashMap and is
		// not fixed.
		try (Writer w = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8)) {
			for (Map.Entry<String, String> e : configMap.entrySet())
				w.write(e.getKey() + "=" + e.getValue() + "\n");
		} catch (IOException ex) {
			println("config not saved: " + ex.getMessage());
		}
	}

	public void deleteConfig() {
		new File(configFileName).delete();
		configMap.clear();
	}

	/** config IP when set (a list "a,b" is tried in order), else tg.server.host; port tg.server.port */
	void connect() throws IOException {
		String host = configMap.get("IP");
		// "NA" and "None" count as no host, like a blank value.
		if (host == null || host.trim().isEmpty() || host.equalsIgnoreCase("NA") || host.equalsIgnoreCase("None"))
			host = System.getProperty("tg.server.host", "localhost");
		IOException last = null;
		// Each host gets 10 seconds to connect; a connected socket waits up to 120 seconds per
		// read; when every host fails, the last failure is thrown.
		for (String h : host.split(",")) {
			Socket s = new Socket();
			try {
				s.connect(new InetSocketAddress(h.trim(), Integer.getInteger("tg.server.port", 7007)), 10000);
				s.setSoTimeout(120000);
				in = new DataInputStream(s.getInputStream());
				out = new DataOutputStream(s.getOutputStream());
				socket = s;
				return;
			} catch (IOException ex) {
				// A socket that failed to connect is closed before the next host is tried.
				s.close();
				last = ex;
			}
		}
		throw last;
	}

	void close() {
		try {
			if (socket != null)
				socket.close();
		} catch (IOException ex) {
			println("close: " + ex.getMessage());
		}
		// Cleared even if close failed, so the next exchange connects again.
		socket = null;
	}

	/**
	 * DataOutputStream writes both ints big-endian, and the count is of UTF-8 bytes, not chars:
	 * "é" is 1 char but sends 2.
	 */
	String exchange(int reqType, String tlv) throws IOException {
		if (socket == null)
			connect();
		byte[] b = tlv.getBytes(StandardCharsets.UTF_8);
		out.writeInt(reqType);
		out.writeInt(b.length);
		out.write(b);
		out.flush();
		byte[] r = new byte[in.readInt()];
		in.readFully(r);
		return new String(r, StandardCharsets.UTF_8);
	}

	/**
	 * Sends one request and takes in the reply: rcv_buff, the parsed values, error_code. length is
	 * the caller's String length; the byte count sent is taken from the UTF-8 text.
	 */
	public synchronized void performFulloperation(int reqType, int length, String tlv) throws IOException {
		sentTlvStr = tlv;
		iSNetWorkFetch = true;
		rcv_buff = "";
		// Preset to 101 so it stays that way if every try fails.
		error_code = 101;
		// a kept connection the server has since closed gets one fresh try
		for (int tries = socket == null ? 1 : 2; tries > 0 && error_code == 101; tries--) {
			try {
				rcv_buff = exchange(reqType, tlv);
				connect_status = 1;
				error_code = 0;
			} catch (IOException ex) {
				close();
				connect_status = 0;
				println("server not reached: " + ex);
			}
		}
		// Reads the number after the first "ErrorCode#": "record#1&ErrorCode#2&x#y" gives 2;
		// "ErrorCode#x" or a missing number gives 1.
		int i = rcv_buff.indexOf("ErrorCode");
		if (i >= 0) {
			try {
				error_code = Integer.parseInt(rcv_buff.substring(i).split("&")[0].split("#")[1].trim());
			} catch (RuntimeException ex) {
				error_code = 1;
			}
		}
		// Runs even after a failure, so tbl is then emptied rather than left from the previous
		// reply.
		parseRcvBuff();
	}

	public String do_all_network_thread(int reqType, String tlv) throws IOException {
		performFulloperation(reqType, tlv.length(), tlv);
		return rcv_buff;
	}

	/** Closes the connection (the next request opens it again) unless dont_disconnect or a request is running. */
	public synchronized void disconnect_connection() {
		// async_on keeps a running request's connection open.
		if (!dont_disconnect && !async_on)
			close();
	}

	/** record#1&key#value&...&record#2&... ; values percent-encoded, SQL NULL as None */
	public void parseRcvBuff() throws UnsupportedEncodingException {
		// Built apart and then swapped in, so tbl always holds exactly one reply.
		Map<String, List<String>> t = new HashMap<>();
		if (rcv_buff != null) {
			for (String f : rcv_buff.split("&")) {
				int i = f.indexOf('#');
				if (i < 0 || f.startsWith("record#"))
					continue;
				String v = f.substring(i + 1);
				try {
					// URLDecoder also turns "+" into a space; a broken escape such as "%zz" throws
					// IllegalArgumentException, and the raw text is kept.
					v = URLDecoder.decode(v, "UTF-8");
				} catch (IllegalArgumentException ex) {
					// not percent-encoded: kept as it came
				}
				// A key that repeats in every record collects one value per record, in order.
				t.computeIfAbsent(f.substring(0, i), k -> new ArrayList<>()).add(v);
			}
		}
		tbl = t;
	}

	/** The values of key (exactly as asked, e.g. "sffarmerstbl.1_fullname") in the last reply, or null. */
	public List<String> GetValuesFromTbl(String key) {
		List<String> l = tbl.get(key);
		// A copy, so a caller's changes never alter tbl.
		return l == null ? null : new ArrayList<>(l);
	}

	/**
	 * The payment gate, before a request of type reqType: refuses (false, with appErrorCode and
	 * error_code set) while the module's entry is missing or malformed (100), payment is due
	 * (paymentBox), an upgrade is asked for (upgradeBox) or the type is disallowed (invalidOpBox).
	 */
	public boolean check_startup_credentials(int reqType) {
		// All three flags are reset on every call, so only this call's outcome shows.
		paymentBox = upgradeBox = invalidOpBox = false;
		String types = diss_allowd_tlv_types == null ? null : diss_allowd_tlv_types.replace(" ", "");
		// paystat must be "0" or "1", and the disallowed types, after spaces are removed, must be
		// empty or digits joined by commas, e.g. "3, 5" becomes "3,5".
		if (paystat == null || !paystat.matches("[01]") || action == null || types == null || !types.matches("(\\d+(,\\d+)*)?")) {
			appErrorCode = error_code = 100;
			return false;
		}
		paymentBox = !paystat.equals("1");
		upgradeBox = action.equalsIgnoreCase("upgrade");
		// Both sides are wrapped in commas so 5 matches ",3,5," while 15 does not.
		invalidOpBox = ("," + types + ",").contains("," + reqType + ",");
		if (paymentBox || upgradeBox || invalidOpBox) {
			appErrorCode = error_code = 1;
			return false;
		}
		return true;
	}
}
