/*
 * Package-private contract for listing map annotations, finding one by numeric id, and removing
 * them singly, in bulk or all at once.
 */
package cn.renrevan.api.maps;

import cn.renrevan.api.annotations.Annotation;

import java.util.List;

interface Annotations {

  List<Annotation> obtainAll();

  Annotation obtainBy(long id);

  void removeAll();

  void removeBy(long id);

  void removeBy(Annotation annotation);

  void removeBy(List<? extends Annotation> annotationList);
}
