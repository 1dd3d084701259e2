/*
 * Holds one simplified/traditional character pair, keeping each character both as a char and as an
 * int index; equals and hashCode look only at the two indices.
 */
package cn.com.zentetix.entity;

import java.io.Serializable;

/**
 * 简繁中文对应关系
 * 
 */
public final class Char implements Serializable {

	private static final long serialVersionUID = -3712732188408051103L;

	/**
	 * Each index starts as the character's code value, so the id and char fields agree until
	 * changed.
	 */
	public Char(char j, char f) {
		this.jId = j;
		this.jChar = j;
		this.fId = f;
		this.fChar = f;
	}

	/**
	 * j cache index
	 */
	public int jId = 0;

	/**
	 * j char
	 */
	public char jChar = 0;

	/**
	 * f cache index
	 */
	public int fId = 0;

	/**
	 * f char
	 */
	public char fChar = 0;

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (obj instanceof Char && ((Char) obj).jId == this.jId
				&& ((Char) obj).fId == this.fId) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This is the sum of the two indices, so equal pairs always get equal hashes.
	 */
	public int hashCode() {
		return this.jId + this.fId;
	}

	public String toString() {
		return new StringBuffer(String.valueOf(this.jChar)).append(":").append(
				this.fChar).toString();
	}
}
