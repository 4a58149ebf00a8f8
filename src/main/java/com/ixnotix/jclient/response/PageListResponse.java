package com.ixnotix.jclient.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list; lastPage is true on the last page.
 */
public class PageListResponse<T> implements Serializable {

    private static final long serialVersionUID = -1931045398357061947L;

    private List<T> list;
    private boolean lastPage;

    public List<T> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
