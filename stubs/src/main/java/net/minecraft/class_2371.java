// Stand-in for Minecraft's DefaultedList (util.collection.DefaultedList).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> elements;

    private class_2371(List<E> elements) { this.elements = elements; }

    public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>()); }
    /**
     * Unlike the game's fixed-size list, this one can grow and shrink.
     */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) { return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue))); }

    @Override public E get(int index) { return elements.get(index); }
    @Override public E set(int index, E element) { return elements.set(index, element); }
    @Override public void add(int index, E element) { elements.add(index, element); }
    @Override public E remove(int index) { return elements.remove(index); }
    @Override public int size() { return elements.size(); }
}
