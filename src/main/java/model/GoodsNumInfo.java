package model;

import java.util.HashMap;

/**
 * One goods entry of a bill's extend list (goodsId, goodsType, goodsNum, ...), read as parsed from
 * JSON: numbers come as Double.
 */
public class GoodsNumInfo extends HashMap<String, Object> {
}
