/*
 * StandInServer: a small working replacement for the TG Sugar Factory's server, which can't be had.
 * It listens on TG_PORT (default 7007) of this machine's loopback, reads each request
 * (writeInt(type), writeInt(n), n bytes UTF-8), turns the TLV mini-language into SQL with every
 * literal bound as a parameter, runs it on PostgreSQL (schema trueguide) and answers
 * writeInt(n) + n bytes UTF-8 in the app's reply format:
 *   record#1&<key>#<value>&...&record#2&...   or   ErrorCode#<n>
 * Raw SQL (709 keys X^i_i, 713 X^i_<label>, 714 X^1_1) runs as given; 507/702 answer the key of this
 * connection's last INSERT into the table (else its max); 715 records the SMS in tsmstbl; 710 is not served.
 * No answer is canned: every reply comes from the database.
 * Codes: 2 select gave no rows, 7 update/delete touched no rows, 9 unique violation,
 * 1 malformed request or type not served, 3 any other SQL error.
 * Settings: TG_PORT, TG_JDBC_URL (jdbc:postgresql://localhost:5432/$TG_DB, TG_DB tgsugar),
 * TG_DB_USER (tg), TG_DB_PASSWORD (tg).
 * Run: java -cp /usr/share/java/postgresql.jar stubs/server/StandInServer.java (stubs/run-server.sh does it).
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.sql.*;
import java.util.*;
import java.util.regex.Pattern;

public class StandInServer
{
	static final Pattern IDENT = Pattern.compile("\\w+"), COND_COL = Pattern.compile("\\(*\\w+"),
			EXPR = Pattern.compile("[\\w\\s(),*.]+"), ORDER = Pattern.compile("[\\w\\s,]+"), PARENS = Pattern.compile("\\)*"),
			OPS = Pattern.compile("=|!=|<>|<|>|<=|>=|(?i:like)"),
			INSERT = Pattern.compile("(?is)\\s*insert\\s+into\\s+(?:trueguide\\.)?(\\w+).*");

	Connection db;
	// per connection: table -> the generated columns of this connection's last INSERT into it
	final Map<String, Map<String, String>> lastKeys = new HashMap<>();

	static String env(String k, String d)
	{
		String v = System.getenv(k);
		return v == null || v.isEmpty() ? d : v;
	}

	public static void main(String[] args) throws IOException
	{
		int port = Integer.parseInt(env("TG_PORT", "7007"));
		ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		System.out.println("StandInServer on " + ss.getLocalSocketAddress() + " db " + jdbcUrl());
		while (true) {
			Socket s = ss.accept();
			new Thread(() -> new StandInServer().serve(s)).start();
		}
	}

	static String jdbcUrl()
	{
		return env("TG_JDBC_URL", "jdbc:postgresql://localhost:5432/" + env("TG_DB", "tgsugar"));
	}

	void serve(Socket s)
	{
		try (s; DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
				DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()))) {
			while (true) {
				int type;
				try {
					type = in.readInt();
				} catch (EOFException e) {
					break;
				}
				byte[] b = new byte[in.readInt()];
				in.readFully(b);
				String req = new String(b, StandardCharsets.UTF_8), rep = handle(type, req);
				System.out.println(type + " " + req + "\n  -> " + (rep.length() > 300 ? rep.substring(0, 300) + "..." : rep));
				byte[] r = rep.getBytes(StandardCharsets.UTF_8);
				out.writeInt(r.length);
				out.write(r);
				out.flush();
			}
		} catch (IOException e) {
			System.out.println("connection closed: " + e);
		} finally {
			try {
				if (db != null) db.close();
			} catch (SQLException e) {
			}
		}
	}

	String handle(int type, String p)
	{
		try {
			if (db == null || db.isClosed()) {
				Properties pr = new Properties();
				pr.setProperty("user", env("TG_DB_USER", "tg"));
				pr.setProperty("password", env("TG_DB_PASSWORD", "tg"));
				pr.setProperty("stringtype", "unspecified"); // bound text takes the column's type, as a quoted literal would
				db = DriverManager.getConnection(jdbcUrl(), pr);
				try (Statement st = db.createStatement()) {
					st.execute("set search_path to trueguide");
				}
			}
			switch (type) {
			case 709: return raw(p, false);
			case 713: return raw(p, true);
			case 714: return nonSelect(p);
			case 715: return sms(p);
			case 710: return "ErrorCode#1"; // freeze_schedule: a server-side procedure nothing calls
			case 507: return newKey(p, '.');
			case 702: return newKey(p, '^');
			case 608: case 609: return tlv(p, '^');
			default: return tlv(p, '.');
			}
		} catch (SQLException e) {
			System.out.println("SQL error " + e.getSQLState() + ": " + e.getMessage());
			return "ErrorCode#" + ("23505".equals(e.getSQLState()) ? 9 : 3);
		} catch (RuntimeException e) {
			System.out.println("bad request: " + e);
			return "ErrorCode#1";
		}
	}

	static String enc(String v)
	{
		if (v == null) return "None";
		return URLEncoder.encode(v, StandardCharsets.UTF_8).replace("ErrorCode", "%45rrorCode");
	}

	/** One record per row; field j of each record is keys[j] with column j+1; no rows gives ErrorCode#2. */
	static String rows(ResultSet rs, List<String> keys) throws SQLException
	{
		StringBuilder sb = new StringBuilder();
		int n = 0;
		while (rs.next()) {
			sb.append(n == 0 ? "" : "&").append("record#").append(++n);
			for (int j = 0; j < keys.size(); j++)
				sb.append('&').append(keys.get(j)).append('#').append(enc(rs.getString(j + 1)));
		}
		return n == 0 ? "ErrorCode#2" : sb.toString();
	}

	static String dml(int n)
	{
		return n == 0 ? "ErrorCode#7" : "record#1&X^1_1#" + n;
	}

	/** 709: keys X^i_i; 713: keys X^i_<column label>. A statement without rows answers as a DML. */
	String raw(String sql, boolean labels) throws SQLException
	{
		try (Statement st = db.createStatement()) {
			if (!st.execute(sql)) return dml(st.getUpdateCount());
			ResultSet rs = st.getResultSet();
			ResultSetMetaData md = rs.getMetaData();
			List<String> keys = new ArrayList<>();
			for (int i = 1; i <= md.getColumnCount(); i++) keys.add("X^" + i + "_" + (labels ? md.getColumnLabel(i) : i));
			return rows(rs, keys);
		}
	}

	/** 714: any non-select; an INSERT answers its new key as X^1_1 and is remembered for 507/702. */
	String nonSelect(String sql) throws SQLException
	{
		java.util.regex.Matcher m = INSERT.matcher(sql);
		if (!m.matches()) {
			try (Statement st = db.createStatement()) {
				return dml(st.executeUpdate(sql));
			}
		}
		try (Statement st = db.createStatement()) {
			int n = st.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
			String key = remember(m.group(1).toLowerCase(), st.getGeneratedKeys());
			return n == 0 ? "ErrorCode#7" : "record#1&X^1_1#" + enc(key != null ? key : String.valueOf(n));
		}
	}

	/** Keeps the generated row of an INSERT by column name; answers its first column. */
	String remember(String table, ResultSet rs) throws SQLException
	{
		if (!rs.next()) return null;
		Map<String, String> row = new HashMap<>();
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) row.put(md.getColumnName(i).toLowerCase(), rs.getString(i));
		lastKeys.put(table, row);
		return rs.getString(1);
	}

	/** 507/702 "<table><d><N_col>#?": the key of this connection's last INSERT into table, else max(col). */
	String newKey(String p, char d) throws SQLException
	{
		String[] k = part(p.split("&")[0], d);
		String col = ident(k[1].substring(k[1].indexOf('_') + 1).trim()).toLowerCase(), table = ident(k[0]).toLowerCase();
		Map<String, String> row = lastKeys.get(table);
		String id = row == null ? null : row.get(col);
		if (id == null) {
			try (Statement st = db.createStatement(); ResultSet rs = st.executeQuery("select max(" + col + ") from trueguide." + table)) {
				rs.next();
				id = rs.getString(1);
			}
		}
		return id == null ? "ErrorCode#2" : "record#1&" + p.substring(0, p.indexOf('#', p.indexOf(d))) + "#" + enc(id);
	}

	/** 715 "<phone>#<text>#<sender>": the SMS gateway is a service; the message is recorded. */
	String sms(String p) throws SQLException
	{
		String[] a = p.split("#", 3);
		if (a.length != 3) throw new IllegalArgumentException("sms needs phone#text#sender");
		try (PreparedStatement ps = db.prepareStatement("insert into trueguide.tsmstbl (phone, message, sender) values (?, ?, ?)")) {
			for (int i = 0; i < 3; i++) ps.setString(i + 1, a[i]);
			return dml(ps.executeUpdate());
		}
	}

	static String ident(String s)
	{
		if (!IDENT.matcher(s).matches()) throw new IllegalArgumentException("not a name: " + s);
		return s;
	}

	/** Splits "<table><d><key>#<value>" at the first delimiter and the first '#' after it. */
	static String[] part(String s, char d)
	{
		int i = s.indexOf(d), h = i < 0 ? -1 : s.indexOf('#', i);
		if (h < 0) throw new IllegalArgumentException("malformed part: " + s);
		return new String[] { s.substring(0, i).trim(), s.substring(i + 1, h), s.substring(h + 1) };
	}

	/** 'text' (after an optional '=' of an update) -> text */
	static String literal(String v)
	{
		v = v.startsWith("=") ? v.substring(1) : v;
		if (v.length() < 2 || !v.startsWith("'") || !v.endsWith("'")) throw new IllegalArgumentException("not a literal: " + v);
		return v.substring(1, v.length() - 1);
	}

	/** The TLV mini-language: select, insert, update or delete on the first part's table. */
	String tlv(String p, char d) throws SQLException
	{
		String table = null, order = "";
		List<String> keys = new ArrayList<>(), exprs = new ArrayList<>(), cols = new ArrayList<>(), vals = new ArrayList<>();
		TreeMap<String, String[]> conds = new TreeMap<>(); // key -> connector, column, operator, literal, closing parens
		for (String s : p.split("&")) {
			if (s.trim().startsWith("__o__")) {
				order = s.trim().substring(5);
				if (!ORDER.matcher(order).matches()) throw new IllegalArgumentException("bad order by: " + order);
				order = " order by " + order;
				continue;
			}
			String[] t = part(s, d);
			String key = t[1], v = t[2];
			if (table == null) table = ident(t[0]).toLowerCase();
			if (key.contains("_?")) {
				int q = key.lastIndexOf("_?"), a = v.indexOf('\''), z = v.lastIndexOf('\'');
				String suffix = key.substring(q + 2), col = key.substring(0, q);
				col = col.substring(col.indexOf('_') + 1).trim();
				if (!COND_COL.matcher(col).matches() || !suffix.matches("[$+]?") || a < 0 || a == z
						|| !OPS.matcher(v.substring(0, a).trim()).matches() || !PARENS.matcher(v.substring(z + 1).trim()).matches())
					throw new IllegalArgumentException("bad condition: " + s);
				conds.put(key, new String[] { suffix.equals("+") ? " or " : " and ", col, v.substring(0, a).trim(),
						v.substring(a + 1, z), v.substring(z + 1).trim() });
			} else if (v.trim().equals("?")) {
				String e = key.substring(key.indexOf('_') + 1).trim();
				if (!EXPR.matcher(e).matches()) throw new IllegalArgumentException("bad column: " + key);
				keys.add(s.substring(0, s.indexOf('#', s.indexOf(d))));
				exprs.add(e);
			} else {
				// a column named twice keeps its last value, as the client's own parser does
				int i = cols.indexOf(ident(key.trim()));
				if (i >= 0) {
					vals.set(i, literal(v));
				} else {
					cols.add(ident(key.trim()));
					vals.add(literal(v));
				}
			}
		}
		if (table == null) throw new IllegalArgumentException("empty request");
		List<String> params = new ArrayList<>();
		StringBuilder where = new StringBuilder();
		for (String[] c : conds.values()) {
			where.append(where.length() == 0 ? " where " : c[0]).append(c[1]).append(' ').append(c[2]).append(" ?").append(c[4]);
		}
		String sql;
		String q = "trueguide." + table;
		if (!keys.isEmpty() && cols.isEmpty())
			sql = "select " + String.join(", ", exprs) + " from " + q + where + order;
		else if (keys.isEmpty() && !cols.isEmpty() && conds.isEmpty())
			sql = "insert into " + q + " (" + String.join(", ", cols) + ") values (" + "?, ".repeat(cols.size() - 1) + "?)";
		else if (keys.isEmpty() && !cols.isEmpty())
			sql = "update " + q + " set " + String.join(" = ?, ", cols) + " = ?" + where;
		else if (keys.isEmpty() && !conds.isEmpty())
			sql = "delete from " + q + where;
		else
			throw new IllegalArgumentException("neither select, insert, update nor delete");
		params.addAll(vals);
		for (String[] c : conds.values()) params.add(c[3]);
		boolean insert = sql.startsWith("insert");
		try (PreparedStatement ps = insert ? db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS) : db.prepareStatement(sql)) {
			for (int i = 0; i < params.size(); i++) ps.setString(i + 1, params.get(i));
			if (!keys.isEmpty()) return rows(ps.executeQuery(), keys);
			int n = ps.executeUpdate();
			if (insert) remember(table, ps.getGeneratedKeys());
			return dml(n);
		}
	}
}
