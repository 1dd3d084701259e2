/*
 * Membership test for words to be treated as stopwords.
 */
package net.rendaza.nlp.stopword;

public interface StopwordDictionary {
    boolean contains(String word);
}
