/*
 * Callback contract for responses that carry a PageInfo along with a typed list and a message.
 */
package com.bratevo.app.reader.dto.block;

import com.bratevo.app.reader.dto.PageInfo;

import java.util.List;

public interface HttpResponsePageInfoHandler<T> {

    void onResponse(PageInfo pageInfo, List<T> list, String message);
}
