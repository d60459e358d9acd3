// Stand-in for XUpdate's IUpdateParser (com.xuexiang.xupdate.proxy): turns an update-check response into an entity.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {

    /** Null when the text holds nothing to read. */
    UpdateEntity parseJson(String json) throws Exception;
}
