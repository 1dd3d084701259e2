package net.rendaza.feature.extractor.core;

import java.util.Iterator;
import java.util.List;

/**
 * One user's posts. Filterer iterates them and keys its cached results by the user.
 */
public class User<T> implements Iterable<T> {

  /**
   * Held without copying. User does not override equals, so Filterer's cached results are keyed by
   * identity.
   */
  private final List<T> posts;

  public User(List<T> posts) {
    this.posts = posts;
  }

  @Override
  public Iterator<T> iterator() {
    return posts.iterator();
  }

}
