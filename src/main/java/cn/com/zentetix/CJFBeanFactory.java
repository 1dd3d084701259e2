/*
 * Hands out one shared ChineseJF instance, created once when the class loads.
 */
package cn.com.zentetix;

import cn.com.zentetix.impl.ChineseJFImpl;

/**
 * 简体中文和繁体中文转换
 * 
 */
public class CJFBeanFactory {
	private static ChineseJF chineseJF = new ChineseJFImpl();

	public static ChineseJF getChineseJF() {
		return chineseJF;
	}
}
