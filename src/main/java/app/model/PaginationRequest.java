/*
 * Immutable request for one page, holding the page number and page size, compared and hashed by
 * value.
 */
package app.model;


public final class PaginationRequest {

  public final int pageNumber;

  public final int perPage;

  /**
   * Defaults perPage to 20, so new PaginationRequest(3) equals new PaginationRequest(3, 20).
   */
  public PaginationRequest(int pageNumber) {
    this(pageNumber, 20);
  }

  public PaginationRequest(int pageNumber, int perPage) {
    this.pageNumber = pageNumber;
    this.perPage = perPage;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PaginationRequest)) {
      return false;
    }
    PaginationRequest paginationRequest = (PaginationRequest) obj;
    return this.pageNumber == paginationRequest.pageNumber && this.perPage == paginationRequest.perPage;
  }

  @Override
  public final int hashCode() {
    // pageNumber 2 with perPage 20 hashes to 2*31 + 20 = 82.
    return Integer.hashCode(this.perPage) + (Integer.hashCode(this.pageNumber) * 31);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("PaginationRequest(pageNumber=");
    sb.append(this.pageNumber);
    sb.append(", perPage=");
    return sb.append(this.perPage).append(")").toString();
  }
}
