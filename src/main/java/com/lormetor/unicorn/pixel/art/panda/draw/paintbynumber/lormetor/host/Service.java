/*
 * Retrofit interface of the backend's GET calls, each returning a Call for the caller to run, plus
 * two helpers that build absolute URLs. url lets the system property backend.url send every base
 * URL to another server while keeping that base's path. picture builds on url, so image addresses
 * follow the same redirection as the calls.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.CategoryResponse;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.ImageDownloadRespone;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.TopUserResponse;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.UserRespone;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.model.DataResponse;

import java.net.URI;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The backend's calls. getDataApp is asked of the apps host, getCategories of the categories host,
 * and the rest of the api host.
 */
public interface Service {

    /**
     * picture appends "images/" to this directly, so the trailing slash is needed.
     */
    String API = "http://api.example/colorpixel/public/api/v1/";

    @GET("apps")
    Call<DataResponse> getDataApp();

    @GET("categories")
    Call<CategoryResponse> getCategories();

    /**
     * The int is placed into the path, so category 12 requests category/12.
     */
    @GET("category/{id}")
    Call<ImageDownloadRespone> getImageFromCategory(@Path("id") int categoryId);

    @GET("works/new")
    Call<UserRespone> getNewImages();

    @GET("works/popular")
    Call<UserRespone> getPopularImages();

    @GET("users/top")
    Call<TopUserResponse> getTopUsers();

    @GET("users/{id}")
    Call<UserRespone> getUser(@Path("id") String userId);

    @GET("users/{id}/works")
    Call<UserRespone> getUserImages(@Path("id") String userId);

    @GET("users/{id}/following")
    Call<UserRespone> getFollowingImages(@Path("id") String userId);

    /**
     * The setting "backend.url" (a system property, such as http://127.0.0.1:8080/) takes the
     * place of the scheme and host of a base URL and keeps its path; unset, the URL stays as it is.
     */
    static String url(String baseUrl) {
        String backend = System.getProperty("backend.url");
        // An empty setting counts the same as an unset one.
        if (backend == null || backend.isEmpty()) {
            return baseUrl;
        }
        // Trailing slashes are stripped because the base path already begins with one: a setting
        // ending in / joined with /colorpixel/public/api/v1/ gives a single slash between host and
        // path, not two.
        return backend.replaceAll("/+$", "") + URI.create(baseUrl).getPath();
    }

    /** Where the backend serves a picture that it names by file. */
    static String picture(String file) {
        return url(API) + "images/" + file;
    }
}
