/*
 * Converts text between simplified and traditional Chinese by looking up each character in a pair
 * table that is loaded from a classpath resource. init reads the table into two maps, one keyed by
 * simplified and one by traditional character, and both maps hold the same pair objects. free
 * drops the maps, and index reloads them on the next conversion. String conversion maps one char
 * at a time. File conversion reads the whole file in one charset, converts it and writes it in
 * another.
 */
package cn.com.zentetix.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import cn.com.zentetix.ChineseJF;
import cn.com.zentetix.entity.Char;
import net.rendaza.nlp.util.ResourcesUtils;

/**
 * 简体中文和繁体中文转换
 * 
 * The table lists one pair a line as "traditional=simplified"; where one simplified character has
 * several traditional forms, the pair listed first is used.
 */
public class ChineseJFImpl implements ChineseJF {
	private static final String TABLE_RESOURCE = "cn/com/zentetix/jf.txt";

	/**
	 * simplified char to its entry
	 */
	private Map<Character, Char> jIndex;

	/**
	 * traditional char to its entry
	 */
	private Map<Character, Char> fIndex;

	/**
	 * The table counts as loaded when jIndex is set, because init and free always set or clear
	 * both maps together.
	 */
	public synchronized boolean initialized() {
		return jIndex != null;
	}

	public synchronized void init() {
		// Both maps are filled locally and published only after the whole table has been read, so
		// a failed load leaves the fields as they were.
		Map<Character, Char> j = new HashMap<>(cashSize * 2);
		Map<Character, Char> f = new HashMap<>(cashSize * 2);
		try (InputStream stream = ResourcesUtils.getInputStream(TABLE_RESOURCE)) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				// Only lines of exactly three chars with '=' in the middle are pairs; blank lines
				// and any longer or shorter line are skipped.
				if (line.length() != 3 || line.charAt(1) != '=') {
					continue;
				}
				// Per the table format, the char after '=' is the simplified form and the char
				// before it is the traditional form.
				Char pair = new Char(line.charAt(2), line.charAt(0));
				// putIfAbsent keeps the first line for a repeated key: with "A=x" followed by
				// "B=x", x converts to A.
				j.putIfAbsent(pair.jChar, pair);
				f.putIfAbsent(pair.fChar, pair);
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Could not load the simplified/traditional table", e);
		}
		jIndex = j;
		fIndex = f;
	}

	public synchronized void free() {
		jIndex = null;
		fIndex = null;
	}

	public String chineseJan2Fan(String src) {
		return convert(src, true);
	}

	public String chineseFan2Jan(String src) {
		return convert(src, false);
	}

	public long chineseJan2Fan(File src, String srcEncoding, File dst,
			String dstEncoding) throws IOException {
		return convert(src, srcEncoding, dst, dstEncoding, true);
	}

	public long chineseFan2Jan(File src, String srcEncoding, File dst,
			String dstEncoding) throws IOException {
		return convert(src, srcEncoding, dst, dstEncoding, false);
	}

	/**
	 * The lock makes concurrent first calls load the table once, but the returned map is then read
	 * outside the lock.
	 */
	private synchronized Map<Character, Char> index(boolean jan2Fan) {
		if (!initialized()) {
			init();
		}
		return jan2Fan ? jIndex : fIndex;
	}

	private String convert(String src, boolean jan2Fan) {
		Map<Character, Char> index = index(jan2Fan);
		StringBuilder builder = new StringBuilder(src.length());
		for (int i = 0; i < src.length(); i++) {
			char c = src.charAt(i);
			Char pair = index.get(c);
			// Chars missing from the index pass through unchanged, so "Java 17，" survives the
			// conversion as it is.
			builder.append(pair == null ? c : (jan2Fan ? pair.fChar : pair.jChar));
		}
		return builder.toString();
	}

	private long convert(File src, String srcEncoding, File dst, String dstEncoding,
			boolean jan2Fan) throws IOException {
		// The whole file is held in memory, and an unknown encoding name makes Charset.forName
		// throw before anything is written.
		String text = Files.readString(src.toPath(), Charset.forName(srcEncoding));
		String converted = convert(text, jan2Fan);
		Files.writeString(dst.toPath(), converted, Charset.forName(dstEncoding));
		// The result is the count of UTF-16 chars written, not bytes: "简体中文" gives 4 even though
		// Big5 encodes it as 8 bytes.
		return converted.length();
	}
}
