/*
 * Holds one in-memory asset for AssetLoader: the handle, read offset, bytes and path.
 */
package com.galnetra.tolink_www;

class ReadData {
    final AssetLoader loader;
    public int id;
    public int pos;
    public byte[] buffer;
    public String file;

    public ReadData(AssetLoader loader) {
    	this.loader = loader;
    	id = 0;
    	pos = 0;
    	buffer = null;
    	file = null;
    }
}
