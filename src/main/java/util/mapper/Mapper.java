/*
 * Declares a one-method contract that turns Parameters into a T, with a nested holder that exposes
 * one shared empty Mapper built as a DefaultMapper over an empty map.
 */
package util.mapper;

import kotlin.collections.MapsKt;
import params.Parameters;

/**
 * 参数映射为对象T
 */
public interface Mapper<T> {

    /**
     * Interface fields are implicitly static and final, so callers reach the holder as
     * Mapper.HOLDER.empty().
     */
    static final MapperHolder HOLDER = MapperHolder.INSTANCE;

    /**
     * 扩展Mapper伴随对象
     */
    static final class MapperHolder {

        static final MapperHolder INSTANCE = new MapperHolder();

        /**
         * 缓存空实现的Mapper对象
         */
        private static final Mapper EMPTY =
                new DefaultMapper<>(MapsKt.emptyMap());

        private MapperHolder() {}

        /**
         * 返回空实现的Mapper对象
         */
        public final Mapper empty() {
            // Returns the same cached instance on every call instead of building a new one.
            return EMPTY;
        }


    }

    /**
     * 把参数转换为对象T
     */
    T map(Parameters parameters);

}
