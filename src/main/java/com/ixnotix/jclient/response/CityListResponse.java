/*
 * A server reply whose data is a list of City; the list is null when the reply carries no data.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.City;

import java.util.List;

public class CityListResponse extends BaseResponse {

    private static final long serialVersionUID = 8310546112907736411L;

    private List<City> data;

    public List<City> getData() {
        return data;
    }
}
