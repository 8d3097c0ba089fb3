/*
 * Package-private lookup of annotations that lie within a given RectF.
 */
package cn.renrevan.api.maps;

import android.graphics.RectF;

import cn.renrevan.api.annotations.Annotation;

import java.util.List;

interface ShapeAnnotations {

  List<Annotation> obtainAllIn(RectF coordinateBoundsFor);
}
