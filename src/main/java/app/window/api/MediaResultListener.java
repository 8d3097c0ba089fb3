/*
 * Callback interface that receives a list of LocalMedia items as its result.
 */
package app.window.api;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface MediaResultListener {
  void onResult(List<LocalMedia> result);
}
