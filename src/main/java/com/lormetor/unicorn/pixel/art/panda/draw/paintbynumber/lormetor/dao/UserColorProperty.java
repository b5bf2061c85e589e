/*
 * Plain entity pairing a nullable row id with a picture file path; UserColorPropertyDao fills and
 * reads it field by field.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.dao;

/**
 * A saved work: its row id and the file path of the saved picture. Stored by UserColorPropertyDao.
 */
public class UserColorProperty {

    /**
     * Null until the row is inserted, when the DAO writes the assigned id back; hasKey tests
     * exactly this.
     */
    private Long id;
    private String path;

    public UserColorProperty(Long id, String path) {
        this.id = id;
        this.path = path;
    }

    public UserColorProperty() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
