/*
 * Declares one ordering method so implementers can be compared with each other.
 */
package com.telvetor.chaoli.forum.model;

public interface IExpanded {
    int compareTo(IExpanded another);
}
