package cn.com.zentetix;

import java.io.File;
import java.io.IOException;

/**
 * 简体中文和繁体中文转换
 * 
 */
public interface ChineseJF {
	/**
	 * 全局share cache size
	 */
	public static final int cashSize = 2000;

	/**
	 * check init
	 * 
	 * @return
	 */
	public boolean initialized();

	/**
	 * 初始化
	 * 
	 */
	public void init();

	/**
	 * remove all cache
	 */
	public void free();

	/**
	 * 简体转繁体
	 * 
	 * @param src
	 * @return
	 */
	public String chineseJan2Fan(String src);

	/**
	 * 繁体转简体
	 * 
	 * @param src
	 * @return
	 */
	public String chineseFan2Jan(String src);

	/**
	 * 简体转换繁体
	 * 
	 * @param src
	 * @param srcEncoding
	 * @param dst
	 * @param dstEncoding
	 * @return
	 * @throws IOException
	 */
	public long chineseJan2Fan(File src, String srcEncoding, File dst,
			String dstEncoding) throws java.io.IOException;

	/**
	 * 繁体转换简体
	 * 
	 * @param src
	 * @param srcEncoding
	 * @param dst
	 * @param dstEncoding
	 * @return
	 * @throws IOException
	 */
	public long chineseFan2Jan(File src, String srcEncoding, File dst,
			String dstEncoding) throws java.io.IOException;
}
