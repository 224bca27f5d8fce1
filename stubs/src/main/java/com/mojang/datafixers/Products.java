// Stand-in for DataFixerUpper's Products (the field groups of a record codec; plain, for running the mod here).
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function7;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Only P1, P2 and P7 exist here; DataFixerUpper has P1 through P16.
 */
public final class Products {
    public record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
        /**
         * The instance is ignored here, unlike DataFixerUpper, where apply combines the fields
         * through it.
         */
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> function) {
            return RecordCodecBuilder.build(json -> function.apply(t1.decode(json)), t1);
        }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, R> function) {
            return RecordCodecBuilder.build(json -> function.apply(t1.decode(json), t2.decode(json)), t1, t2);
        }
    }

    public record P7<O, T1, T2, T3, T4, T5, T6, T7>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
            RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5,
            RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7) {
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance,
                                                  Function7<T1, T2, T3, T4, T5, T6, T7, R> function) {
            return RecordCodecBuilder.build(json -> function.apply(t1.decode(json), t2.decode(json), t3.decode(json),
                    t4.decode(json), t5.decode(json), t6.decode(json), t7.decode(json)), t1, t2, t3, t4, t5, t6, t7);
        }
    }
}
