// Stand-in for DataFixerUpper's Codec: marks how a value is saved.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
    };
}
