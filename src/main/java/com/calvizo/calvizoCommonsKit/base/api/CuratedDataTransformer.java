package com.calvizo.calvizoCommonsKit.base.api;

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

/**
 * Implementations may return null for data they do not map.
 *
 * <p>Declared in Java so the parameter and result stay platform types: implementers declare the
 * incoming data as either {@code UniversalRvData} or {@code UniversalRvData?}, and both override.
 */
public interface CuratedDataTransformer {
    UniversalRvData transformToCuratedData(UniversalRvData data);
}
