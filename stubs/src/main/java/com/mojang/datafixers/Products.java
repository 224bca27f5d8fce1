// Stand-in for DataFixerUpper's Products (the field groups of a record codec; plain, for running the mod here).
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.datafixers.util.Function8;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class Products {
    private Products() {
    }

    public static final class P1<F, T1> {
        private final RecordCodecBuilder<?, T1> t1;

        public P1(RecordCodecBuilder<?, T1> t1) {
            this.t1 = t1;
        }

        public <T2> P2<F, T1, T2> and(RecordCodecBuilder<?, T2> t2) {
            return new P2<>(t1, t2);
        }

        @SuppressWarnings("unchecked")
        public <O, R extends O> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> function) {
            return RecordCodecBuilder.build(java.util.List.<RecordCodecBuilder<O, ?>>of((RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t1), json -> function.apply(((RecordCodecBuilder<O, T1>) t1).decodeField(json)));
        }
    }

    public static final class P2<F, T1, T2> {
        private final RecordCodecBuilder<?, T1> t1;
        private final RecordCodecBuilder<?, T2> t2;

        public P2(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2) {
            this.t1 = t1;
            this.t2 = t2;
        }

        public <T3> P3<F, T1, T2, T3> and(RecordCodecBuilder<?, T3> t3) {
            return new P3<>(t1, t2, t3);
        }

        @SuppressWarnings("unchecked")
        public <O, R extends O> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, R> function) {
            return RecordCodecBuilder.build(java.util.List.<RecordCodecBuilder<O, ?>>of((RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t1, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t2), json -> function.apply(((RecordCodecBuilder<O, T1>) t1).decodeField(json), ((RecordCodecBuilder<O, T2>) t2).decodeField(json)));
        }
    }

    public static final class P3<F, T1, T2, T3> {
        private final RecordCodecBuilder<?, T1> t1;
        private final RecordCodecBuilder<?, T2> t2;
        private final RecordCodecBuilder<?, T3> t3;

        public P3(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3) {
            this.t1 = t1;
            this.t2 = t2;
            this.t3 = t3;
        }

        public <T4> P4<F, T1, T2, T3, T4> and(RecordCodecBuilder<?, T4> t4) {
            return new P4<>(t1, t2, t3, t4);
        }

        @SuppressWarnings("unchecked")
        public <O, R extends O> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, R> function) {
            return RecordCodecBuilder.build(java.util.List.<RecordCodecBuilder<O, ?>>of((RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t1, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t2, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t3), json -> function.apply(((RecordCodecBuilder<O, T1>) t1).decodeField(json), ((RecordCodecBuilder<O, T2>) t2).decodeField(json), ((RecordCodecBuilder<O, T3>) t3).decodeField(json)));
        }
    }

    public static final class P4<F, T1, T2, T3, T4> {
        private final RecordCodecBuilder<?, T1> t1;
        private final RecordCodecBuilder<?, T2> t2;
        private final RecordCodecBuilder<?, T3> t3;
        private final RecordCodecBuilder<?, T4> t4;

        public P4(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3, RecordCodecBuilder<?, T4> t4) {
            this.t1 = t1;
            this.t2 = t2;
            this.t3 = t3;
            this.t4 = t4;
        }

        public <T5> P5<F, T1, T2, T3, T4, T5> and(RecordCodecBuilder<?, T5> t5) {
            return new P5<>(t1, t2, t3, t4, t5);
        }

        @SuppressWarnings("unchecked")
        public <O, R extends O> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function4<T1, T2, T3, T4, R> function) {
            return RecordCodecBuilder.build(java.util.List.<RecordCodecBuilder<O, ?>>of((RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t1, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t2, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t3, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t4), json -> function.apply(((RecordCodecBuilder<O, T1>) t1).decodeField(json), ((RecordCodecBuilder<O, T2>) t2).decodeField(json), ((RecordCodecBuilder<O, T3>) t3).decodeField(json), ((RecordCodecBuilder<O, T4>) t4).decodeField(json)));
        }
    }

    public static final class P5<F, T1, T2, T3, T4, T5> {
        private final RecordCodecBuilder<?, T1> t1;
        private final RecordCodecBuilder<?, T2> t2;
        private final RecordCodecBuilder<?, T3> t3;
        private final RecordCodecBuilder<?, T4> t4;
        private final RecordCodecBuilder<?, T5> t5;

        public P5(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3, RecordCodecBuilder<?, T4> t4, RecordCodecBuilder<?, T5> t5) {
            this.t1 = t1;
            this.t2 = t2;
            this.t3 = t3;
            this.t4 = t4;
            this.t5 = t5;
        }

        public <T6> P6<F, T1, T2, T3, T4, T5, T6> and(RecordCodecBuilder<?, T6> t6) {
            return new P6<>(t1, t2, t3, t4, t5, t6);
        }

        @SuppressWarnings("unchecked")
        public <O, R extends O> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function5<T1, T2, T3, T4, T5, R> function) {
            return RecordCodecBuilder.build(java.util.List.<RecordCodecBuilder<O, ?>>of((RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t1, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t2, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t3, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t4, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t5), json -> function.apply(((RecordCodecBuilder<O, T1>) t1).decodeField(json), ((RecordCodecBuilder<O, T2>) t2).decodeField(json), ((RecordCodecBuilder<O, T3>) t3).decodeField(json), ((RecordCodecBuilder<O, T4>) t4).decodeField(json), ((RecordCodecBuilder<O, T5>) t5).decodeField(json)));
        }
    }

    public static final class P6<F, T1, T2, T3, T4, T5, T6> {
        private final RecordCodecBuilder<?, T1> t1;
        private final RecordCodecBuilder<?, T2> t2;
        private final RecordCodecBuilder<?, T3> t3;
        private final RecordCodecBuilder<?, T4> t4;
        private final RecordCodecBuilder<?, T5> t5;
        private final RecordCodecBuilder<?, T6> t6;

        public P6(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3, RecordCodecBuilder<?, T4> t4, RecordCodecBuilder<?, T5> t5, RecordCodecBuilder<?, T6> t6) {
            this.t1 = t1;
            this.t2 = t2;
            this.t3 = t3;
            this.t4 = t4;
            this.t5 = t5;
            this.t6 = t6;
        }

        public <T7> P7<F, T1, T2, T3, T4, T5, T6, T7> and(RecordCodecBuilder<?, T7> t7) {
            return new P7<>(t1, t2, t3, t4, t5, t6, t7);
        }

        @SuppressWarnings("unchecked")
        public <O, R extends O> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, R> function) {
            return RecordCodecBuilder.build(java.util.List.<RecordCodecBuilder<O, ?>>of((RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t1, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t2, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t3, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t4, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t5, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t6), json -> function.apply(((RecordCodecBuilder<O, T1>) t1).decodeField(json), ((RecordCodecBuilder<O, T2>) t2).decodeField(json), ((RecordCodecBuilder<O, T3>) t3).decodeField(json), ((RecordCodecBuilder<O, T4>) t4).decodeField(json), ((RecordCodecBuilder<O, T5>) t5).decodeField(json), ((RecordCodecBuilder<O, T6>) t6).decodeField(json)));
        }
    }

    public static final class P7<F, T1, T2, T3, T4, T5, T6, T7> {
        private final RecordCodecBuilder<?, T1> t1;
        private final RecordCodecBuilder<?, T2> t2;
        private final RecordCodecBuilder<?, T3> t3;
        private final RecordCodecBuilder<?, T4> t4;
        private final RecordCodecBuilder<?, T5> t5;
        private final RecordCodecBuilder<?, T6> t6;
        private final RecordCodecBuilder<?, T7> t7;

        public P7(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3, RecordCodecBuilder<?, T4> t4, RecordCodecBuilder<?, T5> t5, RecordCodecBuilder<?, T6> t6, RecordCodecBuilder<?, T7> t7) {
            this.t1 = t1;
            this.t2 = t2;
            this.t3 = t3;
            this.t4 = t4;
            this.t5 = t5;
            this.t6 = t6;
            this.t7 = t7;
        }

        public <T8> P8<F, T1, T2, T3, T4, T5, T6, T7, T8> and(RecordCodecBuilder<?, T8> t8) {
            return new P8<>(t1, t2, t3, t4, t5, t6, t7, t8);
        }

        @SuppressWarnings("unchecked")
        public <O, R extends O> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, R> function) {
            return RecordCodecBuilder.build(java.util.List.<RecordCodecBuilder<O, ?>>of((RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t1, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t2, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t3, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t4, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t5, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t6, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t7), json -> function.apply(((RecordCodecBuilder<O, T1>) t1).decodeField(json), ((RecordCodecBuilder<O, T2>) t2).decodeField(json), ((RecordCodecBuilder<O, T3>) t3).decodeField(json), ((RecordCodecBuilder<O, T4>) t4).decodeField(json), ((RecordCodecBuilder<O, T5>) t5).decodeField(json), ((RecordCodecBuilder<O, T6>) t6).decodeField(json), ((RecordCodecBuilder<O, T7>) t7).decodeField(json)));
        }
    }

    public static final class P8<F, T1, T2, T3, T4, T5, T6, T7, T8> {
        private final RecordCodecBuilder<?, T1> t1;
        private final RecordCodecBuilder<?, T2> t2;
        private final RecordCodecBuilder<?, T3> t3;
        private final RecordCodecBuilder<?, T4> t4;
        private final RecordCodecBuilder<?, T5> t5;
        private final RecordCodecBuilder<?, T6> t6;
        private final RecordCodecBuilder<?, T7> t7;
        private final RecordCodecBuilder<?, T8> t8;

        public P8(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3, RecordCodecBuilder<?, T4> t4, RecordCodecBuilder<?, T5> t5, RecordCodecBuilder<?, T6> t6, RecordCodecBuilder<?, T7> t7, RecordCodecBuilder<?, T8> t8) {
            this.t1 = t1;
            this.t2 = t2;
            this.t3 = t3;
            this.t4 = t4;
            this.t5 = t5;
            this.t6 = t6;
            this.t7 = t7;
            this.t8 = t8;
        }

        @SuppressWarnings("unchecked")
        public <O, R extends O> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> function) {
            return RecordCodecBuilder.build(java.util.List.<RecordCodecBuilder<O, ?>>of((RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t1, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t2, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t3, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t4, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t5, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t6, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t7, (RecordCodecBuilder<O, ?>) (RecordCodecBuilder<?, ?>) t8), json -> function.apply(((RecordCodecBuilder<O, T1>) t1).decodeField(json), ((RecordCodecBuilder<O, T2>) t2).decodeField(json), ((RecordCodecBuilder<O, T3>) t3).decodeField(json), ((RecordCodecBuilder<O, T4>) t4).decodeField(json), ((RecordCodecBuilder<O, T5>) t5).decodeField(json), ((RecordCodecBuilder<O, T6>) t6).decodeField(json), ((RecordCodecBuilder<O, T7>) t7).decodeField(json), ((RecordCodecBuilder<O, T8>) t8).decodeField(json)));
        }
    }

}
