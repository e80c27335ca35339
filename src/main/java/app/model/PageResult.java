/*
 * Holds one page of results: total item count, this page's number, the page size and that page's
 * items, with no validation.
 */
package app.model;

import java.util.List;

public final class PageResult<T> {

  public final int totalCount;

  public final int pageNumber;

  public final int perPage;

  public final List<T> items;
  public PageResult(int totalCount, int pageNumber, int perPage, List<T> items) {
    this.totalCount = totalCount;
    this.pageNumber = pageNumber;
    this.perPage = perPage;
    this.items = items;
  }
}
