/*
 * Builds a placeholder view for the requested type by inflating its layout with no parent and
 * casting the root to the matching class; Default inflates the same layout and class as Error.
 * EmptyLayoutFrame calls this lazily and caches the result per type.
 */
package com.evdara.sop.widget.emptyLayout;

import android.content.Context;
import android.view.LayoutInflater;

import com.evdara.sop.R;

class DealViewFactory {
    enum DealViewType{
        Empty,Error,Loading,ErrorDetail,Default
    }

    /**
     * Every constant has a case that returns, so no constant reaches the trailing null. A cast
     * throws ClassCastException if a layout's root is not of that class.
     */
    static IDealView createIDealView(DealViewType viewType,Context context){
        switch (viewType){
            case Empty:
                return (EmptyView)LayoutInflater.from(context).inflate(R.layout.vl_empty_layout_empty,null,false);
            case Error:
                return (ErrorView)LayoutInflater.from(context).inflate(R.layout.vl_empty_layout_error,null,false);
            case Loading:
                return (LoadingView)LayoutInflater.from(context).inflate(R.layout.vl_empty_layout_loading,null,false);
            case ErrorDetail:
                return (ErrorViewDetail)LayoutInflater.from(context).inflate(R.layout.vl_empty_layout_error_detail,null,false);
            case Default:
                return (ErrorView)LayoutInflater.from(context).inflate(R.layout.vl_empty_layout_error,null,false);
        }
        return null;
    }
}
