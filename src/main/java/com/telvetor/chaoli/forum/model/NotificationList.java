/*
 * Pairs a count with a list of notifications, both as public fields.
 */
package com.telvetor.chaoli.forum.model;

import java.util.List;

public class NotificationList {
    public int count;
    public List<Notification> results;
}
