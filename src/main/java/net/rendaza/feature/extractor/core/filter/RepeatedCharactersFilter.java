package net.rendaza.feature.extractor.core.filter;

public class RepeatedCharactersFilter implements CountableFilter {

  /**
   * Runs longer than this many equal characters are folded; runs of two or fewer stay.
   */
  private static final int MAX_LENGTH = 2;

  @Override
  public String filter(String rawString) {
    // Each fold leaves one character and the text is rescanned from the start, e.g. "sooooo"
    // becomes "so".
    for (int i = 0; i < rawString.length() - MAX_LENGTH; i++) {
      int end = match(rawString, i);
      if (end != -1) {
        return filter(rawString.substring(0, i + 1) + rawString.substring(end + 1));
      }
    }
    return rawString;
  }

  @Override
  public int count(String text) {
    return count(text, 0);
  }

  private int count(String text, int start) {
    // Counting resumes at the run's last character, so one run counts once, e.g. "aaaa bbb" gives
    // 2.
    for (int i = start; i < text.length() - MAX_LENGTH; i++) {
      int end = match(text, i);
      if (end != -1) {
        return 1 + count(text, end);
      }
    }
    return 0;
  }

  /**
   * Returns the index of the last character of a run of more than {@link #MAX_LENGTH} equal characters
   * beginning at {@code start}, or -1 if there is no such run.
   */
  private int match(String rawString, int start) {
    for (int i = start; i < start + MAX_LENGTH; i++) {
      if (rawString.charAt(i) != rawString.charAt(i + 1)) {
        return -1;
      }
    }
    char repeatedCharacter = rawString.charAt(start);
    for (int i = start + MAX_LENGTH; i < rawString.length(); i++) {
      if (repeatedCharacter != rawString.charAt(i)) {
        return i - 1;
      }
    }
    return rawString.length() - 1;
  }

}
