/*
 * Abstract holder for one non-null value that is fixed at construction and read back through
 * getData.
 */
package md.apps.nddrjournal.ui.util.adapter;

import android.support.annotation.NonNull;

public abstract class Memoization<T> {
  private final T data;

  public Memoization(@NonNull final T data) { this.data = data; }

  @NonNull
  public T getData() { return data; }
}
