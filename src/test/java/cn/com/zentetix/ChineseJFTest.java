/*
 * Checks string conversion in both directions, file conversion from UTF-8 to Big5, and lazy
 * reloading of the table after free.
 */
package cn.com.zentetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChineseJFTest {

	private final ChineseJF chineseJF = CJFBeanFactory.getChineseJF();

	@Test
	void convertsBothWaysAndKeepsOtherCharacters() {
		assertEquals("簡體中文", chineseJF.chineseJan2Fan("简体中文"));
		assertEquals("简体中文", chineseJF.chineseFan2Jan("簡體中文"));
		// Latin letters, digits, the full-width comma and '!' are not in the table, so only 简单
		// changes.
		assertEquals("Java 17，簡單!", chineseJF.chineseJan2Fan("Java 17，简单!"));
	}

	@Test
	void convertsFilesBetweenEncodings(@TempDir Path dir) throws Exception {
		Path src = Files.writeString(dir.resolve("src.txt"), "简体中文", StandardCharsets.UTF_8);
		Path dst = dir.resolve("dst.txt");

		// The 4 is the number of converted chars returned, not the number of bytes written to the
		// Big5 file.
		assertEquals(4, chineseJF.chineseJan2Fan(src.toFile(), "UTF-8", dst.toFile(), "Big5"));
		assertEquals("簡體中文", Files.readString(dst, Charset.forName("Big5")));
	}

	@Test
	void reloadsTableAfterFree() {
		// After free the table is gone, yet the conversion on the last line still works because
		// index calls init again.
		chineseJF.init();
		chineseJF.free();
		assertFalse(chineseJF.initialized());
		assertEquals("简体", chineseJF.chineseFan2Jan("簡體"));
	}
}
