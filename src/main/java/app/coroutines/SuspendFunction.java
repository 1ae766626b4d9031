package app.coroutines;

import o0OoOooO.Metadata;
import o0OoOooO.SinceKotlin;

/**
 * Marker interface for suspend function types.
 **/
@Metadata(
        mv = {1, 6, 0},
        k = 1,
        xi = 48,
        d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\ba\u0018\u00002\u00020\u0001\u00a8\u0006\u0002"},
        d2 = {"Lkotlin/coroutines/jvm/internal/SuspendFunction;", "", "kotlin-stdlib"}
)
@SinceKotlin(
        version = "1.3"
)
public interface SuspendFunction {
}
