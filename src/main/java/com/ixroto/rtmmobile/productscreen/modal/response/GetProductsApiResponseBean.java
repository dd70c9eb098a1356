/*
 * Top-level shape of the products response as Gson reads and writes it: one Response block and a
 * list of Product.
 */
package com.ixroto.rtmmobile.productscreen.modal.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class GetProductsApiResponseBean {
    @Expose
    private Response Response;

    @Expose
    private List<Product> Products;

    /**
     * Gson uses this no-arg constructor, so JSON without a Products key yields an empty list
     * rather than null.
     */
    public GetProductsApiResponseBean() {
        Products = new ArrayList<>();
    }

    public List<Product> getProducts() {
        return Products;
    }

    public Response getResponse() {
        return Response;
    }

    public void setProducts(List<Product> products) {
        this.Products = products;
    }

    public void setResponse(Response response) {
        this.Response = response;
    }
}
