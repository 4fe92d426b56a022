package com.lanlabex.runnery.api.models;

/**
 * A race as the map shows it.
 */
public class MapModel {
}
