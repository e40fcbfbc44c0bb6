/*
 * Keeps one cart shared across the whole process as a list of goods with quantities, and tells
 * registered listeners about each change. Goods are matched by productCode, so two beans with the
 * same code share one entry. add and reduce update the entry and then notify each listener with
 * the entry and the source passed in. empty clears the list and calls onCartListClear on each
 * listener. Counts and money are computed on demand from the list.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车单例
 */
public class ShopCartManager {

	/**
	 * Created eagerly when the class loads.
	 */
	private static ShopCartManager INSTANCE = new ShopCartManager();

	public static ShopCartManager instance() {
		return INSTANCE;
	}

	private List<Listener> listeners;
	private List<CartBean> list;

	private ShopCartManager() {
		this.listeners = new ArrayList<>();
		this.list = new ArrayList<>();
	}

	/***
	 * 注册监听
	 */
	public void register(Listener callback) {
		// A listener registered twice is kept once, so it is notified once per change.
		if (!listeners.contains(callback)) {
			listeners.add(callback);
		}
	}

	/**
	 * 取消监听
	 */
	public void unregister(Listener callback) {
		listeners.remove(callback);
	}

	/**
	 * 获取购物车列表
	 */
	public List<CartBean> getList() {
		// Returns the live list, so changes made through it bypass listener notification.
		return list;
	}

	/**
	 * 获取购物车数量
	 */
	public int getCartNum() {
		int counts = 0;
		for (CartBean bean : list) {
			counts += bean.num;
		}
		return counts;
	}

	/**
	 * 获取购物车金额
	 */
	public double getCartMoney() {
		BigDecimal totalBd = new BigDecimal("0.0");
		for (CartBean bean : list) {
			BigDecimal price = new BigDecimal(bean.goods.normalPrice + "");
			BigDecimal eachTotal = price.multiply(new BigDecimal(bean.num + ""));
			totalBd = totalBd.add(eachTotal);
		}
		// Example: 9.9 x 3 plus 2.5 x 2 gives 29.7 + 5.0, returned as 34.7; an empty cart returns
		// 0.0.
		return totalBd.doubleValue();
	}

	/**
	 * 加入购物车，并返回该商品加入购物车后的数量
	 */
	public int add(GoodsListBean goods, OperationSourceType enumOperationSource) {
		for (CartBean cartBean : list) {
			if (cartBean.goods.productCode.equals(goods.productCode)) {
				int num = cartBean.add();
				notifyListeners(cartBean, enumOperationSource);
				return num;
			}
		}
		// A new entry starts at 0 and joins the list before add raises it to 1, so listeners see
		// num 1 for a first add.
		CartBean bean = new CartBean(0, goods);
		list.add(bean);
		bean.add();
		notifyListeners(bean, enumOperationSource);
		return bean.num;
	}

	/**
	 * 购物车减数量，若数量为0，则在购物车移除该宝贝，并返回该商品加入购物车后的数量
	 */
	public int reduce(GoodsListBean goods, OperationSourceType enumOperationSource) {
		Iterator<CartBean> it = list.iterator();
		while (it.hasNext()) {
			CartBean cartBean = it.next();
			if (cartBean.goods.productCode.equals(goods.productCode)) {
				int num = cartBean.reduce();
				if (num == 0) {
					// The entry leaves the list at 0, but listeners still receive it with num 0.
					it.remove();
				}
				notifyListeners(cartBean, enumOperationSource);
				return num;
			}
		}
		// 商品不在购物车中：数量为0，不加入列表
		CartBean bean = new CartBean(0, goods);
		// CartBean.reduce floors at 0, so this returns 0 and listeners get a bean with num 0 that
		// is not in the cart.
		bean.reduce();
		notifyListeners(bean, enumOperationSource);
		return bean.num;
	}

	private void notifyListeners(CartBean cartBean, OperationSourceType enumOperationSource) {
		for (Listener listener : listeners) {
			listener.onGoodsNumChanged(cartBean, enumOperationSource);
		}
	}

	/**
	 * 获得该商品在购物车中的数量
	 */
	public int getNum(GoodsListBean goods) {
		for (CartBean bean : list) {
			if (bean.goods.productCode.equals(goods.productCode)) {
				return bean.num;
			}
		}
		return 0;
	}

	/**
	 * 清空列表
	 */
	public void empty() {
		list.clear();
		for (Listener listener : listeners) {
			listener.onCartListClear();
		}
	}

	/**
	 * Passed unchanged to listeners along with each changed entry.
	 */
	enum OperationSourceType {OPERATION_FROM_GOODS_LIST, OPERATION_FROM_CART_LIST}

	public interface Listener {
		void onGoodsNumChanged(CartBean cartBean, OperationSourceType enumOperationSource);

		void onCartListClear();
	}

	public static class CartBean {

		public int num;
		public GoodsListBean goods;

		public CartBean(int num, GoodsListBean goods) {
			this.num = num;
			this.goods = goods;
		}

		public int add() {
			return ++num;
		}

		public int reduce() {
			// Keeps the count at 0 or above, so reducing an empty entry leaves it at 0.
			if (num <= 0) {
				num = 0;
			} else {
				num--;
			}
			return num;
		}
	}
}
