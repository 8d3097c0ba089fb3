package util.mapper;

import kotlin.collections.l0_2;
import params.Parameters;

/**
 * 参数映射为对象T
 */
public interface Mapper<T> {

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
                new DefaultMapper<>(l0_2.i());

        private MapperHolder() {}

        /**
         * 返回空实现的Mapper对象
         */
        public final Mapper empty() {
            return EMPTY;
        }


    }

    /**
     * 把参数转换为对象T
     */
    T map(Parameters parameters);

}
