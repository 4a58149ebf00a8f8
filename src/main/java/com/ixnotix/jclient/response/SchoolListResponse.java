/*
 * A server reply whose data is a list of School; the list is null when the reply carries no data.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.School;

import java.util.List;

public class SchoolListResponse extends BaseResponse {

    private static final long serialVersionUID = -4207311934467703297L;

    private List<School> data;

    public List<School> getData() {
        return data;
    }
}
