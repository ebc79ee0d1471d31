#!/usr/bin/env node
// Replacement of the Seltenia app's own backend server, for local runs and tests. It is NOT the real
// service: it keeps its state in memory while it runs, starts from seed.json, and answers the app's
// calls from that state. Node 20, built-in modules only.
//
//   node stubs/server/server.js --port <N> [--seed <file>]     (--port 0 picks a free port)
//
// Every request is logged on one line. An SMS the real service would send is printed as a line
// "SMS to <cell>: ...". Paths match without regard to case and after any prefix ("<anything>/<area>/<name>").
'use strict';
const http = require('http');
const url = require('url');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');

const argv = process.argv.slice(2);
const arg = (name, def) => { const i = argv.indexOf('--' + name); return i >= 0 && argv[i + 1] !== undefined ? argv[i + 1] : def; };
const seed = JSON.parse(fs.readFileSync(arg('seed', path.join(__dirname, 'seed.json')), 'utf8'));
const CFG = seed.settings;

// ---------------------------------------------------------------------------------------------
// helpers
const now = () => Math.floor(Date.now() / 1000);
const tw = (s) => new Date((s + 8 * 3600) * 1000).toISOString().replace('T', ' ').slice(0, 19); // Asia/Taipei
const day = (s) => tw(s).slice(0, 10);
const DAY = 86400;
const hex = (n) => crypto.randomBytes(n).toString('hex');
const digits = (n) => Array.from(crypto.randomBytes(n), (b) => String(b % 10)).join('');
const md5 = (s) => crypto.createHash('md5').update(String(s), 'utf8').digest('hex');
const str = (v) => (v === undefined || v === null ? '' : String(v));
const int = (v, d = 0) => { const n = parseInt(v, 10); return Number.isFinite(n) ? n : d; };
let seq = 1000;
const nid = (p) => `${p}${++seq}`;
const log = (line) => console.log(`${new Date().toISOString()} ${line}`);

const ok = (data = {}, msg = '', extra = {}) => ({ code: 500, msg, data, ...extra });
const fail = (msg, code = 495, data = {}) => ({ code, msg, data });
const page = (arr, start, size = CFG.pageSize) => arr.slice(int(start), int(start) + size);
const pages = (arr, pageNo, per) => {
  const totalPages = Math.max(1, Math.ceil(arr.length / per));
  const p = Math.max(1, int(pageNo, 1));
  return { items: arr.slice((p - 1) * per, p * per), totalPages };
};
const parseParam = (param) => {
  const p = str(param);
  if (!p.includes('=')) return p ? { keyword: p } : {};
  return Object.fromEntries(new URLSearchParams(p));
};
const dist = (lat1, lng1, lat2, lng2) => {
  const r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2) ** 2 +
    Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin((lng2 - lng1) * r / 2) ** 2;
  return 12742000 * Math.asin(Math.sqrt(a));
};
const distText = (m) => (m < 1000 ? `${Math.round(m)} m` : `${(m / 1000).toFixed(1)} km`);
const cmpVersion = (a, b) => {
  const x = str(a).split('.').map((n) => int(n)), y = str(b).split('.').map((n) => int(n));
  for (let i = 0; i < Math.max(x.length, y.length); i++) if ((x[i] || 0) !== (y[i] || 0)) return (x[i] || 0) - (y[i] || 0);
  return 0;
};

// ---------------------------------------------------------------------------------------------
// seed look-ups
const brandOf = (x) => seed.brands.find((b) => b.idx === str(x) || b.id === str(x)) || null;
const storeOf = (x) => seed.stores.find((s) => s.idx === str(x)) || null;
const giftOf = (x) => seed.gifts.find((g) => g._id === str(x)) || null;
const merchantOf = (x) => seed.merchants.find((m) => m._id === str(x)) || null;
const tplOf = (x) => seed.couponTemplates.find((t) => t.id === x);
const rewardOf = (x) => seed.rewards.find((r) => r._reward === str(x) || r.id === str(x)) || null;
const missionOf = (x) => { for (const t of seed.missions) for (const m of t.mission) if (m.id === str(x)) return { t, m }; return null; };
const actOf = (token) => { for (const b of seed.brands) for (const a of b.activities) if (a.token === str(token)) return { b, act: a }; return null; };
const pointGiftOf = (token) => {
  for (const b of seed.brands) for (const act of b.activities) for (const g of act.gifts) if (g.token === str(token)) return { b, act, g };
  return null;
};
const storesOf = (b) => seed.stores.filter((s) => s._brand === b.idx);
const currency = (c) => (seed.countries.find((x) => x.country === c) || seed.countries[0]).currency;

// ---------------------------------------------------------------------------------------------
// state (memory only)
const S = {
  devices: {}, accounts: {}, sessions: {}, verifications: {}, autopass: {}, invites: {}, coupons: {},
  carts: {}, giftShares: {}, otps: {}, bindLinks: {}, sseTokens: {}, newsLikes: {}, giftRedeemed: {},
  serialUses: {}, sms: [], nextUid: 100001,
};

function userInfo(a) {
  const p = a.profile;
  return {
    name: [p.first_name, p.last_name].filter(Boolean).join(' '), first_name: p.first_name, last_name: p.last_name,
    cell: a.cell, sex: p.sex, birth: p.birth, head_image: p.head_image, email: p.email,
    user_location: p.user_location, user_preference: p.user_preference, notice_c: String(a.notices.filter((n) => n.checked === '0').length),
  };
}

function newAccount(cell, extra = {}) {
  while (S.accounts[String(S.nextUid)]) S.nextUid++;
  const uid = extra.uid || String(S.nextUid++);
  const a = {
    uid, cell, did: null, fb_id: '', created: now(), country: extra.country || 'TW',
    profile: { first_name: '', last_name: '', sex: '', birth: '', email: '', user_location: '', user_preference: '', head_image: '' },
    einvoice: '', ocoin: 0, ocoinLog: [], cards: {}, coupons: [], vouchers: [], notices: [], storeLikes: {},
    reward: '1', rewardAccounts: {}, searches: [], missions: {}, collected: {}, checkins: {}, converted: 0,
    inviteCode: `INV${uid}`, invitedBy: '', invited: [], pi: null, payTx: [], paySince: 0, giftBox: [], notifyOff: {},
    deleteRequested: '', cart: null, location: null, sse: new Set(),
  };
  S.accounts[uid] = a;
  notify(a, { action: 'url', target: 'page:welcome', title: 'Welcome to Seltenia', msg: 'Join brands, collect points and spend Ocoin.' });
  for (const b of seed.brands) if (b.welcomeInvite) createInvite(a, b, '');
  if (CFG.newMemberOcoin) addOcoin(a, CFG.newMemberOcoin, 'Welcome', 'New member gift');
  return a;
}
const accountByCell = (cell) => Object.values(S.accounts).find((a) => a.cell === cell) || null;
const normCell = (cc, n) => `+${str(cc).replace(/\D/g, '')}${str(n).replace(/\D/g, '').replace(/^0+/, '')}`;
const isNewMember = (a) => (a.profile.first_name ? '0' : '1');

function notify(a, n) {
  a.notices.unshift({
    id: nid('nt'), image: n.image || 'img:FFC107/notice', msg: n.msg, _brand: n._brand || '', action: n.action,
    target: str(n.target), checked: '0', finished: '0', time: now(), title: n.title, brief_msg: n.msg,
  });
}
const noticeView = (x) => ({
  id: x.id, _id: { $id: x.id }, image: x.image, msg: x.msg, _brand: x._brand, action: x.action, target: x.target,
  checked: x.checked, finished: x.finished, create_time: tw(x.time), sec: x.time, title: x.title, brief_msg: x.brief_msg,
});
function checkNotice(a, id) { const n = a.notices.find((x) => x.id === str(id)); if (n) n.checked = '1'; return n; }

function addOcoin(a, n, title, content, add = []) {
  a.ocoin += n;
  a.ocoinLog.unshift({ n, title, content, time: now(), expire: n > 0 ? now() + CFG.ocoinExpireDays * DAY : 0, add });
}
// Ocoin the member could get now by converting brand points (the "pool").
function poolDetails(a, inputs) {
  const out = [];
  for (const b of seed.brands) {
    const r = b.ocoinRate, c = a.cards[b.idx];
    if (!r || !c || !c.joined) continue;
    const point = c.points[r.activity] || 0;
    const maxUnits = Math.floor(point / r.require_point);
    const want = inputs ? (inputs[b.idx] !== undefined ? inputs[b.idx] : 0) : maxUnits * r.require_point;
    out.push({
      b, r, point, want,
      view: {
        image_logo: b.image_logo, brand_name: b.name, ocoin_pool: Math.floor(want / r.require_point) * r.reward_ocoin,
        reward_ocoin: String(r.reward_ocoin), convert_rate: `${r.require_point}:${r.reward_ocoin}`, require_point: r.require_point,
        points_to_convert: want, max_ocoin_pool: maxUnits * r.reward_ocoin, _brand: b.idx, point,
      },
    });
  }
  return out;
}
const poolMax = (a) => poolDetails(a).reduce((s, d) => s + d.view.max_ocoin_pool, 0);
const ocoinView = (a) => ({ ocoin: a.ocoin, ocoin_pool: poolMax(a) });

// membership cards
function card(a, b) {
  return a.cards[b.idx] || (a.cards[b.idx] = { joined: false, enable: '0', hidden: false, points: {}, records: [], trans: [], claimed: {}, joinTime: 0, newsSeen: 0 });
}
function join(a, b) {
  const c = card(a, b);
  if (!c.joined) {
    c.joined = true; c.joinTime = now(); c.hidden = false;
    notify(a, { action: 'brand_info', target: b.idx, _brand: b.idx, image: b.image_logo, title: `Welcome to ${b.name}`, msg: `Your ${b.name} member card is ready.` });
    for (const t of b.joinCoupons || []) issueCoupon(a, t);
    if (b.joinQa) notify(a, { action: 'qa', target: b.joinQa, _brand: b.idx, image: b.image_logo, title: `${b.name} survey`, msg: 'Tell us about your visit.' });
    for (const inv of Object.values(S.invites)) if (inv.uid === a.uid && inv.brand === b.idx && inv.status === 'pending') closeInvite(a, inv, 'accepted');
  }
  return c;
}
const spendOf = (c) => c.trans.filter((t) => t.time > now() - 365 * DAY).reduce((s, t) => s + t.spend, 0);
const level = (b, c) => b.vip.filter((v) => v.spend <= spendOf(c)).pop() || b.vip[0];
const memberCode = (a, b) => `M${b.idx}${a.uid}${String(Math.floor(now() / CFG.barcodeSeconds) % 10000).padStart(4, '0')}`;
const barcode = (code, show) => ({ code, type: 'CODE128', show: show ? '1' : '0', time: CFG.barcodeSeconds });

function cardView(a, b) {
  const c = card(a, b), v = level(b, c);
  const deposit = b.activities.filter((x) => x.type === 'DEPOSIT').reduce((s, x) => s + (c.points[x.token] || 0), 0);
  return {
    idx: `card-${a.uid}-${b.idx}`, _vip: c.joined ? v.idx : '0', vip_name: c.joined ? v.name : '', vip_check: c.joined ? '1' : '0',
    notify_enable: a.notifyOff[b.idx] ? '0' : '1', new_news_c: String(Math.max(0, b.news.length - c.newsSeen)), enable: c.enable,
    bid: b.id, bidx: b.idx, _brand: b.idx, name: b.name, desc: b.desc, image_logo: b.image_logo,
    image_card: c.joined ? v.image_card : b.image_card, cat: b.cat, sub_cat: b.sub_cat, cat_weight: '0',
    coupon_c: String(a.coupons.map((id) => S.coupons[id]).filter((x) => x.brand === b.idx && usable(x)).length),
    distance: '', point: String(deposit), spend: String(spendOf(c)), goods: c.joined ? v.goods : '',
    point_activity_idx: b.activities[0] ? b.activities[0].token : '', barcode: barcode(memberCode(a, b), c.joined),
    einvoice_barcode: a.einvoice, einvoice_enable: !!a.einvoice,
  };
}

function addPoints(a, b, act, n, content, detail = [], spend = 0, store = null) {
  const c = join(a, b);
  c.points[act.token] = (c.points[act.token] || 0) + n;
  const r = { id: nid('pr'), act: act.token, n, content, time: now(), expire: n > 0 ? now() + CFG.pointExpireDays * DAY : 0, detail };
  c.records.unshift(r);
  if (spend > 0 || (n > 0 && act.type === 'DEPOSIT')) {
    c.trans.unshift({ transId: nid('tr'), spend, time: now(), items: [{ key: 'Store', value: store ? store.name : b.name }, { key: 'Spend', value: String(spend) }, { key: act.title, value: `+${n}` }] });
    if (act.type === 'DEPOSIT') for (const m of b.activities.filter((x) => x.type === 'MILESTONE')) addPoints(a, b, m, 1, 'Visit');
  }
  checkMissions(a);
  return r;
}

// coupons
function issueCoupon(a, tplId, from = '') {
  const t = tplOf(tplId), b = brandOf(t.brand);
  const c = { idx: nid('cp'), tpl: t.id, uid: a.uid, brand: b.idx, serial: digits(10), create: now(), start: now(), end: now() + t.days * DAY, used: '0', usedTime: 0, status: '0', sentAt: 0, checked: '0', remaining: t.uses, giftSerial: '' };
  S.coupons[c.idx] = c;
  a.coupons.unshift(c.idx);
  notify(a, { action: from ? 'gift_r_c' : 'coupon', target: c.idx, _brand: b.idx, image: t.image, title: from ? `${from} sent you a coupon` : `New coupon from ${b.name}`, msg: t.title });
  return c;
}
const usable = (c) => c.used === '0' && c.status === '0' && c.end >= now();
function couponView(c) {
  const t = tplOf(c.tpl), b = brandOf(c.brand);
  return {
    brand_idx: b.idx, brand_name: b.name, image_logo: b.image_logo, image_banner: b.image_banner, image_bg: b.image_bg,
    id: c.idx, idx: c.idx, serial: c.serial, start_time: tw(c.start), end_time: tw(c.status === '1' ? c.sentAt : c.end),
    create_time: tw(c.create), used_time: c.usedTime ? tw(c.usedTime) : '', expired: c.end < now() && c.used === '0' && c.status === '0' ? '1' : '0',
    checked: c.checked, used: c.used, status: c.status, title: t.title, content: t.content, comment: t.comment,
    redeem_type: t.redeem_type, image: t.image, available_store: storesOf(b).map((s) => s.name).join(', '), distance: '',
    gift_serial: c.giftSerial, gift_enable: t.gift_enable,
    barcode: barcode(`C${c.serial}${String(Math.floor(now() / CFG.barcodeSeconds) % 10000).padStart(4, '0')}`, t.redeem_type === '3'),
    start_time_iso: c.start, end_time_iso: c.end, create_time_iso: c.create, redeemable: usable(c), multi_enable: c.remaining > 1,
  };
}

// VIP invitations
function createInvite(a, b, store) {
  const old = Object.values(S.invites).find((i) => i.uid === a.uid && i.brand === b.idx && i.status === 'pending');
  if (old) return old;
  const inv = { oid: nid('inv'), uid: a.uid, brand: b.idx, store: str(store), status: 'pending', time: now() };
  S.invites[inv.oid] = inv;
  notify(a, { action: 'vip', target: inv.oid, _brand: b.idx, image: b.image_logo, title: `${b.name} invites you`, msg: `Become a ${b.name} member.` });
  return inv;
}
function inviteView(inv) {
  const b = brandOf(inv.brand), s = storeOf(inv.store);
  return {
    idx: b.idx, _brand: b.idx, name: b.name, store_name: s ? s.name : '', brand_name: b.name, image_logo: b.image_logo,
    sub_cat: b.sub_cat, image_card: b.vip[0].image_card, _vip: b.vip[0].idx, vip_name: b.vip[0].name, _seltenia: inv.oid, privacy_url: b.privacy_url,
  };
}

// missions
function missionState(a, m) {
  const st = a.missions[m.id] || (a.missions[m.id] = { done: false, rewarded: false });
  const p = a.profile;
  let cur = 0, goal = m.goal || 1;
  if (m.kind === 'profile') cur = p.first_name && p.last_name && p.birth && p.email ? 1 : 0;
  else if (m.kind === 'checkin') cur = a.checkins[day(now())] ? 1 : 0;
  else if (m.kind === 'rate') cur = st.done ? 1 : 0;
  else if (m.kind === 'points') cur = Object.values(a.cards).reduce((s, c) => s + c.records.filter((r) => r.n > 0).reduce((x, r) => x + r.n, 0), 0);
  else if (m.kind === 'convert') cur = a.converted;
  cur = Math.min(cur, goal);
  const pct = Math.round((cur / goal) * 100);
  return { st, cur, goal, pct, done: cur >= goal || (m.kind !== 'checkin' && st.rewarded) };
}
function checkMissions(a) {
  for (const t of seed.missions) for (const m of t.mission) {
    const x = missionState(a, m);
    if (x.cur >= x.goal && (m.kind === 'checkin' ? x.st.lastDay !== day(now()) : !x.st.rewarded)) {
      x.st.rewarded = true; x.st.lastDay = day(now());
      addOcoin(a, m.reward_ocoin, 'Mission', m.name);
      notify(a, { action: 'ocoin', target: '', image: m.image, title: 'Mission complete', msg: `${m.name}: +${m.reward_ocoin} Ocoin` });
    }
  }
}
// status '3' is a completed mission (MissionDetailFragment then shows only "Mission completed"); a detail's type is 1 (circle image) or 2 (progress, badges)
function missionView(a, m) {
  const x = missionState(a, m);
  return {
    id: m.id, name: m.name, subtitle: m.subtitle, image: m.image, reward_text: `+${m.reward_ocoin} Ocoin`,
    status: x.done ? '3' : '0', status_text: x.done ? 'Completed' : `${x.cur}/${x.goal}`, progress: x.pct,
    check_progress: m.kind === 'points' || m.kind === 'convert' ? '1' : '0',
  };
}

// stores and explore columns
function userPos(p) {
  const lat = parseFloat(p.user_lat || p.lat), lng = parseFloat(p.user_lng || p.lng);
  return lat || lng ? { lat, lng } : null;
}
function storeLarge(s, a, p, i) {
  const b = brandOf(s._brand), pos = userPos(p);
  return {
    name: s.name, image: s.image, target: 'STORE_INFO', _id: s.idx, tags: s.tags.map((t) => `#${t}`).join(' '),
    text: pos ? `${b.name} · ${distText(dist(pos.lat, pos.lng, s.lat, s.lng))}` : `${b.name} · ${s.town}`,
    index: i, lat: s.lat, lng: s.lng, ocoin_enable: s.ocoin.accept ? '1' : '0', user_like: a.storeLikes[s.idx] ? '1' : '0', id_name: `store_${s.idx}`,
  };
}
function storeHalf(s, p) {
  const pos = userPos(p);
  return { name: s.name, image: s.image, target: 'STORE_INFO', _id: s.idx, distance: pos ? distText(dist(pos.lat, pos.lng, s.lat, s.lng)) : s.town, text: brandOf(s._brand).name, param: '', id_name: `store_${s.idx}` };
}
const vipLevels = (b) => b.vip.map((v, i) => ({ name: v.name, condition: v.condition, goods: v.goods, level: String(i + 1), showDetail: false }));
const giftItem = (g, i) => {
  const m = g.merchant ? merchantOf(g.merchant) : brandOf(storeOf(g.store)._brand);
  return { name: g.name, brand_name: m.name, image: g.image, index: i, require_ocoin: String(g.require_ocoin), price: String(g.price), discount: '', target: 'GIFT', _id: g._id, param: '', id_name: `gift_${g._id}` };
};
const giftEntity = (g) => {
  const s = g.store ? storeOf(g.store) : null, m = g.merchant ? merchantOf(g.merchant) : null;
  return {
    require_ocoin: String(g.require_ocoin), price: String(g.price), name: g.name, content: g.content, comment: g.comment, image: g.image,
    is_cash: g.is_cash, cash_discount: '0', productCode: g._id, sort: '0', brand_name: s ? brandOf(s._brand).name : m.name,
    store_name: s ? s.name : m.name, image_banner: s ? s.image : m.image, store_image: s ? s.image : m.image, _id: g._id,
  };
};
const inCountry = (x, country) => !x.country || !country || x.country === country;

function exploreColumns(tpl, a, p, country) {
  const stores = seed.stores.filter((s) => inCountry(s, country));
  const brands = seed.brands.filter((b) => inCountry(b, country));
  switch (tpl) {
    case 'STORY': return seed.stories.map((s) => ({ title: s.title, image_url: s.image, _story: s._story, id_name: `story_${s._story}` }));
    case 'OPTION': case 'OPTION_2': return seed.options.map((o) => ({ _id: o._id, param: o.param, screen_name: o.text, id_name: o.id_name, feature_name: o.text, target: o.target, text: o.text, image_url: o.image_url }));
    case 'CATEGORIES': return seed.categories.map((c) => ({ image_url: c.image, param: `cat=${c.key}`, target: 'STORE_LIST', text: c.text, id_name: `cat_${c.key}`, explore_category_name: c.text }));
    case 'STORE_LARGE': return stores.map((s, i) => storeLarge(s, a, p, i));
    case 'STORE_HALF': return stores.filter((s) => s.ocoin.accept).map((s) => storeHalf(s, p));
    case 'STORE_VIP': return brands.filter((b) => stores.some((s) => s._brand === b.idx)).map((b) => {
      // The app joins with _brand = button._id and _store = the item's _id, so the item is the brand's first store.
      const joined = card(a, b).joined, s = stores.find((x) => x._brand === b.idx);
      return {
        name: b.name, vip_color: b.color, vip_theme: 'dark', target: 'STORE_INFO', _id: s.idx, image: b.image_card, image_logo: b.image_logo,
        button: { text: joined ? 'My card' : 'Join', target: joined ? 'seltenia' : 'vip', _id: b.idx, vip: vipLevels(b) }, text: b.desc, id_name: `vip_${b.idx}`,
      };
    });
    case 'EC_VOUCHER': return seed.gifts.filter((g) => g.merchant && inCountry(merchantOf(g.merchant), country)).map((g) => ({
      _id: g._id, id_name: `ec_${g._id}`, brand_name: merchantOf(g.merchant).name, target: 'GIFT', compare_price: g.price,
      price: g.require_ocoin, image: g.image, name: g.name, reward: `${g.require_ocoin} Ocoin`,
    }));
    case 'TRIAL_COUPON': return brands.filter((b) => !card(a, b).joined && (b.joinCoupons || []).length).map((b) => {
      const t = tplOf(b.joinCoupons[0]);
      return { _id: b.idx, target: 'PAGE_BRAND', button: { text: 'Join to get it' }, image: t.image, image_logo: b.image_logo, name: t.title, tags: b.sub_cat, text: b.name, id_name: `trial_${b.idx}` };
    });
    default: return [];
  }
}
function bannerSlots(country, list = seed.banners) {
  const ads = list.filter((x) => !x.countries || x.countries.includes(country)).map((x, i) => ({
    app_ad_type: 'internal', ad_id: '', is_native: false, native_type: '', width: 750, height: 400, sort: i, extension: 'png',
    _id: x.ref, param: x.param, target: x.target, image: x.image, title: x.title, content: x.content, button: x.button,
  }));
  return ads.length ? [{ position: '[0]', ads }] : [];
}

// ---------------------------------------------------------------------------------------------
// routes: table of path → handler; A = authenticated, L = language fields only
const R = {};
const A = (keys, fn) => keys.split(/\s+/).forEach((k) => { R[k.toLowerCase()] = { fn, auth: true }; });
const L = (keys, fn) => keys.split(/\s+/).forEach((k) => { R[k.toLowerCase()] = { fn, auth: false }; });

// --- init / device / login
L('Initial/RegisterDevice', ({ p }) => {
  const did = `D${hex(12)}`;
  S.devices[did] = { did, pkey: md5(did), os: str(p.os), app_version: str(p.app_version), device_name: str(p.device_name), uid: null, fb: '', created: now() };
  return ok({ did, terms_url: 'page:terms', privacy_url: 'page:privacy' });
});
L('Initial/getInitialData', () => ok({ allow_thirty: true, country_code: seed.countryCodes, edit_data: seed.editData }));
L('open/countryList', () => ok(seed.countries.map((c) => ({ country: c.country, name: c.name }))));

function sendCode(a, did) {
  const code = digits(4);
  S.verifications[a.uid] = { did, code, exp: now() + CFG.smsCodeTtlSeconds, tries: 0 };
  sms(a.cell, `Your Seltenia verification code is ${code}`);
}
function sms(cell, text) { S.sms.unshift({ cell, text, time: tw(now()) }); S.sms.length = Math.min(S.sms.length, 50); log(`SMS to ${cell}: ${text}`); }
function bindDevice(a, did) {
  const dev = S.devices[did];
  if (a.did && a.did !== did) for (const [t, s] of Object.entries(S.sessions)) if (s.uid === a.uid) delete S.sessions[t];
  a.did = did; dev.uid = a.uid;
  if (dev.fb && !a.fb_id && !Object.values(S.accounts).some((x) => x.fb_id === dev.fb)) a.fb_id = dev.fb;
}
const phoneArgs = (p) => {
  if (!S.devices[str(p.did)]) return fail('This device is not registered. Please restart the app.');
  const nation = str(p.nation_n).replace(/\D/g, ''), phone = str(p.phone_n).replace(/\D/g, '');
  if (!nation || phone.length < 6 || phone.length > 15) return fail('Please enter a valid phone number.');
  return { cell: normCell(nation, phone) };
};
L('Initial/BindDevice', ({ p }) => {
  const x = phoneArgs(p); if (x.code) return x;
  let a = accountByCell(x.cell);
  if (!a) a = newAccount(x.cell, { country: (seed.countryCodes.find((c) => c.code === str(p.nation_n).replace(/\D/g, '')) || {}).iso });
  const ap = S.autopass[a.uid];
  const autopass = a.did === str(p.did) || (ap && ap.passed && ap.cell === a.cell && ap.exp > now());
  if (autopass) { bindDevice(a, str(p.did)); delete S.autopass[a.uid]; } else sendCode(a, str(p.did));
  return ok({ uid: a.uid, isNew: isNewMember(a), user: userInfo(a), autopass: autopass ? '1' : '0' }, autopass ? '' : 'We have sent you a code by SMS.');
});
L('Initial/callVerifyCode', ({ p }) => {
  const x = phoneArgs(p); if (x.code) return x;
  const a = accountByCell(x.cell);
  if (!a || !S.verifications[a.uid]) return fail('Please enter your phone number again.');
  sendCode(a, str(p.did));
  return ok({ uid: a.uid }, 'A new code is on its way.');
});
L('Initial/VerifyCode', ({ p }) => {
  const a = S.accounts[str(p.uid)], v = a && S.verifications[a.uid];
  if (!v || v.did !== str(p.did)) return fail('Please enter your phone number again.');
  if (v.exp < now()) return fail('This code has expired. Please ask for a new one.');
  if (++v.tries > CFG.smsCodeMaxTries) return fail('Too many wrong codes. Please ask for a new one.');
  if (str(p.serial).trim() !== v.code) return fail('The code is not right. Please try again.');
  delete S.verifications[a.uid];
  bindDevice(a, str(p.did));
  return ok({ uid: a.uid, isNew: isNewMember(a), user: userInfo(a) });
});
L('initial/checkSocialLogin', ({ p }) => {
  const dev = S.devices[str(p.did)];
  if (!dev) return fail('This device is not registered. Please restart the app.');
  if (str(p.platform) !== 'fb' || !str(p.id)) return fail('This login is not supported.');
  const a = Object.values(S.accounts).find((x) => x.fb_id === str(p.id));
  if (!a) { dev.fb = str(p.id); return ok({ _user: '-1', isNew: '1' }); }
  bindDevice(a, dev.did);
  return ok({ _user: a.uid, isNew: '0' });
});
L('Initial/CreateAutoPass', ({ p }) => {
  const a = S.accounts[str(p._user)];
  if (!a) return fail('Please enter your phone number first.');
  const code = `SELTENIA ${digits(6)}`;
  S.autopass[a.uid] = { code, cell: a.cell, passed: false, exp: now() + CFG.autoPassTtlSeconds };
  log(`AUTOPASS waiting: ${a.cell} must text "${code}" to ${CFG.autoPassNumber} (stub: POST stub/smsIn from=${a.cell} text="${code}")`);
  return ok({ sms_msg: code, cell: CFG.autoPassNumber, cd_time: CFG.autoPassCdTime });
});
L('Initial/CheckAutoPass', ({ p }) => {
  const ap = S.autopass[str(p._user)];
  if (!ap || ap.exp < now()) return fail('The SMS did not arrive in time. Please start again.');
  return ap.passed ? ok({ passed: '1' }) : { code: 300, msg: 'Waiting for your SMS.', data: {} };
});
L('initial/auth_v2', ({ p }) => {
  const a = S.accounts[str(p.uid)];
  const dev = Object.values(S.devices).find((d) => d.pkey === str(p.pkey));
  if (!a || !dev || a.did !== dev.did) return fail('This account has signed in on another device.', 306);
  Object.assign(dev, { fcm: str(p.fcm_push_token), app_version: str(p.app_version) || dev.app_version, os: str(p.os) || dev.os, aaid: str(p.id) });
  const token = hex(16), utk = hex(8);
  S.sessions[token] = { uid: a.uid, did: dev.did, utk, exp: now() + CFG.tokenTtlSeconds };
  const old = cmpVersion(dev.app_version, CFG.minAndroidVersion) < 0;
  return ok({
    token, utk, notice_listen_url: `https://rtdb.seltenia.example/notice/${a.uid}`,
    user: { name: userInfo(a).name, head_image: a.profile.head_image, notice_c: userInfo(a).notice_c }, landing: CFG.landing,
    version: { android: { forceUpdate: old, isNotNow: !old && cmpVersion(dev.app_version, CFG.latestAndroidVersion) < 0, version: CFG.latestAndroidVersion } },
  });
});

// --- user / settings
const programmeView = (a, r) => {
  const bound = a.rewardAccounts[r._reward];
  return {
    country: r.country, name: r.name, member_id: r.bind === 'none' ? a.uid : bound ? bound.account : '', url: r.url,
    bind_url: r.bind === 'web' ? `page:bind-reward?t=${bindLink(a, r)}` : '', id: r.id, logo: r.logo, introduction: r.introduction,
    title: r.title, subtitle: r.subtitle, selected: a.reward === r._reward ? '1' : '0', _reward: r._reward, redirectUrl: '',
  };
};
function bindLink(a, r) { const t = hex(8); S.bindLinks[t] = { uid: a.uid, reward: r._reward }; return t; }
const rewardPoints = (a, r) => (r.bind === 'none' ? String(a.ocoin) : a.rewardAccounts[r._reward] ? String(a.rewardAccounts[r._reward].points) : '');
A('user/setting', ({ a, p }) => {
  const r = rewardOf(a.reward) || seed.rewards[0];
  const country = str(p.country) || a.country;
  return ok({
    user: userInfo(a), edit_data: seed.editData, voucher_c: String(a.vouchers.filter((v) => v.used === '0' && v.expire > now()).length),
    reward_setting: { id: r.id, _reward: r._reward, title: r.title, subtitle: r.subtitle, image_logo: r.logo, name: r.name, point: rewardPoints(a, r) },
    einvoice_barcode: a.einvoice, report: { type: 'mail', value: CFG.reportMail }, bar: { more_url: 'page:about-rewards' },
    currency: currency(country), ad_meta: { country }, adSlots: bannerSlots(country, seed.popupAds),
  });
});
A('user/notifySetting', ({ a }) => ok(seed.brands.filter((b) => card(a, b).joined).map((b) => ({ _brand: b.idx, image_logo: b.image_logo, name: b.name, notify_enable: a.notifyOff[b.idx] ? '0' : '1' }))));
A('User/DisableNotify', ({ a, p }) => {
  const b = brandOf(p.bid); if (!b) return fail('This brand does not exist.');
  // The app sends disable "0" when the switch is turned on (notifications wanted), "1" when turned off.
  if (str(p.disable) === '1') a.notifyOff[b.idx] = true; else delete a.notifyOff[b.idx];
  return ok({ _brand: b.idx, notify_enable: a.notifyOff[b.idx] ? '0' : '1' });
});
A('User/UpdateUser', ({ a, p, files, base }) => {
  if (p.einvoice_barcode !== undefined) {
    const e = str(p.einvoice_barcode).trim().toUpperCase();
    if (e && !/^\/[0-9A-Z.+-]{7}$/.test(e)) return fail('A mobile barcode is "/" followed by 7 letters, digits or .+-');
    a.einvoice = e;
    return ok({ einvoice_barcode: e }, e ? 'Your mobile barcode is saved.' : 'Your mobile barcode is removed.');
  }
  if (p.fb_id !== undefined) {
    const other = Object.values(S.accounts).find((x) => x.fb_id === str(p.fb_id) && x.uid !== a.uid);
    if (other) return fail('This Facebook account belongs to another member.');
    a.fb_id = str(p.fb_id);
    return ok({ fb_id: a.fb_id });
  }
  const fields = ['first_name', 'last_name', 'sex', 'birth', 'email', 'user_location', 'user_preference'];
  const next = { ...a.profile };
  for (const f of fields) if (p[f] !== undefined) next[f] = str(p[f]).trim();
  if (!next.first_name) return fail('Please enter your first name.');
  if (next.birth && !/^\d{4}-\d{1,2}-\d{1,2}$/.test(next.birth)) return fail('Please choose your birthday again.');
  if (next.email && !/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(next.email)) return fail('Please check your e-mail address.');
  if (next.sex && !['0', '1'].includes(next.sex)) return fail('Please choose your gender again.');
  const img = files.image;
  if (img && img.data.length) {
    const id = `${a.uid}-${hex(4)}`;
    UPLOADS[id] = { type: /^image\//.test(img.type) ? img.type : 'image/jpeg', data: img.data };
    next.head_image = `upload:${id}`;
  }
  a.profile = next;
  checkMissions(a);
  return ok({ user: userInfo(a) }, 'Your profile is saved.');
});
const UPLOADS = {};
A('User/applyDelete', ({ a, p }) => {
  if (!/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(str(p.email))) return fail('Please check your e-mail address.');
  a.deleteRequested = str(p.email);
  const msg = `We have your request. We will write to ${p.email} within 7 days.`;
  return ok({ msg }, msg);
});
A('User/VisitLoc', ({ a, p }) => { a.location = { lat: parseFloat(p.lat) || 0, lng: parseFloat(p.lng) || 0, time: now() }; return ok({}); });
A('event/getInvite', ({ a, base }) => {
  const link = `${base}page/invite?code=${a.inviteCode}`;
  return ok({
    sms: `Join me on Seltenia! Enter my code ${a.inviteCode} under "Redeem a code" and we both get ${CFG.inviteGiftOcoin} Ocoin. ${link}`,
    welcome: `Invite friends: you both get ${CFG.inviteGiftOcoin} Ocoin.`, token: a.inviteCode, url: link, invited_c: String(a.invited.length),
    invited_users: a.invited.map((uid) => { const f = S.accounts[uid]; return { head_image: f.profile.head_image, name: userInfo(f).name || 'New member', cell: f.cell.replace(/\d(?=\d{3})/g, '*'), gift_ocoin: String(CFG.inviteGiftOcoin) }; }),
  });
});
A('user/omniUid', ({ a }) => ok({ uid: `OM${a.uid}${digits(6)}`, time: CFG.barcodeSeconds }));
A('user/ad', () => ok(seed.payAds));
A('user/voucher', ({ a, p }) => {
  const u = str(p.used);
  const list = a.vouchers.filter((v) => (u === '1' ? v.used === '1' : u === '-1' ? v.used === '0' && v.expire < now() : v.used === '0' && v.expire >= now()));
  return ok(list.map((v) => ({ _id: v._id, name: v.name, merchant_name: v.merchant, image: v.image, create_time: v.time, expire_date: v.expire, voucherNo: v.no, orderNo: v.order, expired: v.expire < now() ? '1' : '0' })));
});
A('user/voucherDetail', ({ a, p }) => {
  const v = a.vouchers.find((x) => x._id === str(p._voucher));
  if (!v) return fail('This voucher does not exist.');
  return ok({
    _id: v._id, no: v.no, create_time: v.time, expire_time: v.expire, comment: v.comment, image: v.image, _user: a.uid, name: v.name,
    merchant_name: v.merchant, urlAuthCode: v.auth, voucherUrl: `page:voucher?id=${v._id}&auth=${v.auth}`, orderNo: v.order,
    expired: v.expire < now() ? '1' : '0', content: v.content,
  });
});
A('user/selteniaList', ({ a }) => {
  const rows = seed.brands.filter((b) => { const c = card(a, b); return (c.joined || c.enable === '1') && !c.hidden; }).map((b) => cardView(a, b));
  return ok({ list: [seed.selteniaBanner, ...rows], adSlots: [] });
});
A('user/rewardSetting', ({ a }) => ok({ rows: seed.rewards.filter((r) => r.country === a.country || r.bind === 'none').map((r) => programmeView(a, r)), confirm_msg: 'Send your rewards to {$name} from now on?' }));
A('user/setReward', ({ a, p }) => {
  const r = rewardOf(p._reward); if (!r) return fail('This programme does not exist.');
  if (r.bind !== 'none' && !a.rewardAccounts[r._reward]) return fail(`Please link your ${r.name} account first.`, 495, { enterDetail: true });
  a.reward = r._reward;
  return ok({ msg: `Your rewards now go to ${r.name}.`, enterDetail: false }, `Your rewards now go to ${r.name}.`);
});
A('user/bindRewardCheck', ({ a, p }) => {
  const r = rewardOf(p._reward); if (!r) return fail('This programme does not exist.');
  if (r.bind === 'otp') {
    const token = hex(8), code = digits(6);
    S.otps[token] = { uid: a.uid, reward: r._reward, code, exp: now() + CFG.smsCodeTtlSeconds };
    sms(a.cell, `Your ${r.name} link code is ${code}`);
    return ok({ token });
  }
  if (r.bind === 'web') return ok({ redirectUrl: `page:bind-reward?t=${bindLink(a, r)}` });
  return fail(`${r.name} is linked on the next screen.`, 496);
});
A('user/bindRewardAccount', ({ a, p }) => {
  const r = rewardOf(p._reward); if (!r) return fail('This programme does not exist.');
  const done = (msg, data = {}) => ok({ msg, ...data }, msg);
  if (r.bind === 'pi' && p._device !== undefined) {
    if (!str(p.name).trim()) return fail('Please enter your name.');
    if (!/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(str(p.email))) return fail('Please check your e-mail address.');
    if (!/^[A-Z][12]\d{8}$/.test(str(p.idno).toUpperCase())) return fail('Please check your ID number.');
    if (!a.cell.startsWith('+886')) return fail('Seltenia Pay needs a Taiwan phone number.');
    a.pi = a.pi || { pid: `PI${digits(8)}`, devices: [] };
    if (!a.pi.devices.includes(str(p._device))) a.pi.devices.push(str(p._device));
    Object.assign(a.pi, { name: str(p.name), email: str(p.email), idno: str(p.idno).toUpperCase() });
    a.rewardAccounts[r._reward] = { account: a.pi.pid, points: (a.rewardAccounts[r._reward] || {}).points || 0 };
    if (str(p.selected) === '1') a.reward = r._reward;
    return done('Seltenia Pay is ready.', { uid: a.pi.pid });
  }
  if (p.token !== undefined) {
    const o = S.otps[str(p.token)];
    if (!o || o.uid !== a.uid || o.exp < now()) return fail('The code has expired. Please ask for a new one.');
    if (str(p.otpCode).trim() !== o.code) return fail('The code is not right.');
    delete S.otps[str(p.token)];
    a.rewardAccounts[r._reward] = { account: a.cell, points: 0 };
    return done(`Your ${r.name} account is linked.`);
  }
  if (p.card_no !== undefined) {
    if (str(p.card_no).replace(/\D/g, '').length < 6 || !str(p.account).trim()) return fail('Please check the card number and account.');
    a.rewardAccounts[r._reward] = { account: str(p.account).trim(), card: str(p.card_no), cell: str(p.cell), points: 0 };
    return done(`Your ${r.name} account is linked.`);
  }
  if (p.account !== undefined && str(p.account).trim()) {
    if (r.bind === 'id4' && str(p.account).trim().length !== 4) return fail('Please enter the last 4 characters of your ID number.');
    if (r.bind !== 'id4' && str(p.account).trim().length < 5) return fail('Please check your member number.');
    a.rewardAccounts[r._reward] = { account: str(p.account).trim(), points: 0 };
    return done(`Your ${r.name} account is linked.`);
  }
  if (!a.rewardAccounts[r._reward]) return fail(`${r.name} is not linked.`);
  delete a.rewardAccounts[r._reward];
  if (a.reward === r._reward) a.reward = '1';
  return done(`${r.name} is disconnected.`);
});

// --- home / explore / search
A('Basic/GetBasicData_v2', ({ a }) => ok({ notice: a.notices.filter((n) => n.checked === '0' && n.finished === '0' && (n.action === 'vip' || n.action === 'qa')).map(noticeView) }));
A('explore/basicdata_v2', ({ a, p }) => {
  const country = str(p.country) || a.country;
  const rows = seed.exploreRows.map((r) => ({ tpl: r.tpl, title: r.title, ...(r.color ? { color: r.color } : {}), id_name: r.id_name, param: r.param || '', list_target: r.list_target || '', columns: exploreColumns(r.tpl, a, p, country) }));
  return ok({ adSlots: bannerSlots(country), rows: rows.filter((r) => r.columns.length) });
});
A('explore/search', ({ a }) => ok({ hint: seed.search.hint, shortcuts: seed.search.shortcuts, records: a.searches }));
A('explore/searchSuggest', ({ a, p }) => {
  const k = str(p.keyword).trim().toLowerCase().replace(/^#/, '');
  if (!k) return ok([]);
  const out = [], seen = new Set(), add = (type, keyword) => { if (!seen.has(keyword.toLowerCase())) { seen.add(keyword.toLowerCase()); out.push({ type, keyword }); } };
  a.searches.filter((s) => s.toLowerCase().includes(k)).forEach((s) => add('record', s));
  seed.brands.filter((b) => inCountry(b, p.country) && b.name.toLowerCase().includes(k)).forEach((b) => add('brand', b.name));
  seed.stores.filter((s) => inCountry(s, p.country) && s.name.toLowerCase().includes(k)).forEach((s) => add('store', s.name));
  seed.stores.flatMap((s) => s.tags).filter((t) => t.includes(k)).forEach((t) => add('tag', `#${t}`));
  return ok(out.slice(0, 10));
});
const filterOpts = (opts, picked) => opts.map(([value, text]) => ({ text, value, select_mode: 'single', selected: picked.includes(value) ? 1 : 0 }));
const filterDef = (title, key, mode, options) => ({ title, key, icon: '', select_mode: mode, tpl: { layout: 'fix', columns: 3, expand: 0 }, options });
A('explore/listStore_v2', ({ a, p }) => {
  const q = parseParam(p.param), country = str(p.country) || a.country;
  const kw = str(p.keyword !== undefined ? p.keyword : q.keyword).trim();
  const cats = str(p.cat || q.cat).split(',').filter(Boolean), oc = str(p.ocoin || q.ocoin).split(',').filter(Boolean);
  const sort = str(p.sort || q.sort), brandF = str(q.brand || p.brand), range = parseFloat(p.range);
  if (kw && !a.searches.includes(kw)) { a.searches.unshift(kw); a.searches.length = Math.min(a.searches.length, 10); }
  const pos = userPos(p), lat = parseFloat(p.lat), lng = parseFloat(p.lng);
  let list = seed.stores.filter((s) => inCountry(s, country)).filter((s) => {
    const b = brandOf(s._brand);
    if (brandF && b.idx !== brandF && b.id !== brandF) return false;
    if (cats.length && !cats.includes(b.cat)) return false;
    if (oc.includes('accept') && !s.ocoin.accept) return false;
    if (oc.includes('give') && !s.ocoin.give) return false;
    if (range > 0 && (lat || lng) && dist(lat, lng, s.lat, s.lng) > range * 1000) return false; // range in km, dist in m
    if (!kw) return true;
    const k = kw.toLowerCase();
    if (k.startsWith('#')) return s.tags.concat(s.tags2).some((t) => t.toLowerCase() === k.slice(1));
    return [s.name, b.name, s.city, s.town, b.sub_cat, ...s.tags].some((t) => t.toLowerCase().includes(k));
  });
  if (sort === 'name') list.sort((x, y) => x.name.localeCompare(y.name));
  else if (sort === 'likes') list.sort((x, y) => likesOf(y) - likesOf(x));
  else if (pos) list.sort((x, y) => dist(pos.lat, pos.lng, x.lat, x.lng) - dist(pos.lat, pos.lng, y.lat, y.lng));
  const param = str(p.param);
  return ok({
    keyword: kw, selected_filters_c: String(cats.length + oc.length),
    sortings: [['distance', 'Nearest'], ['name', 'Name A-Z'], ['likes', 'Most liked']].map(([value, text]) => ({ text, key: 'sort', value, param, selected: (sort || 'distance') === value ? 1 : 0 })),
    filters: [
      filterDef('Category', 'cat', 'multi', filterOpts(seed.categories.map((c) => [c.key, c.text]), cats)),
      filterDef('Ocoin', 'ocoin', 'multi', filterOpts([['accept', 'Takes Ocoin'], ['give', 'Gives Ocoin']], oc)),
    ],
    blocks: (range > 0 ? list : page(list, p.start)).map((s, i) => storeLarge(s, a, p, int(p.start) + i)),
  });
});
const likesOf = (s) => Object.values(S.accounts).filter((x) => x.storeLikes[s.idx]).length;
A('explore/listGift', ({ a, p }) => {
  const q = parseParam(p.param), country = str(p.country) || a.country;
  const type = str(p.type || q.type), mer = str(p.merchant || q.merchant).split(',').filter(Boolean), sort = str(p.sort || q.sort);
  let list = seed.gifts.filter((g) => (g.merchant ? inCountry(merchantOf(g.merchant), country) : inCountry(storeOf(g.store), country)))
    .filter((g) => !type || (type === 'online' ? !!g.merchant : !!g.store)).filter((g) => !mer.length || mer.includes(g.merchant));
  if (q.keyword) list = list.filter((g) => g.name.toLowerCase().includes(q.keyword.toLowerCase()));
  if (sort === 'ocoin_desc') list.sort((x, y) => y.require_ocoin - x.require_ocoin); else if (sort === 'ocoin_asc') list.sort((x, y) => x.require_ocoin - y.require_ocoin);
  const param = str(p.param);
  return ok({
    title: type === 'online' ? 'Redeem online' : 'Redeem with Ocoin', selected_filters_c: String((type ? 1 : 0) + mer.length),
    sortings: [['ocoin_asc', 'Fewest Ocoin'], ['ocoin_desc', 'Most Ocoin']].map(([value, text]) => ({ text, key: 'sort', value, param, selected: sort === value ? 1 : 0 })),
    filters: [
      filterDef('Where', 'type', 'single', filterOpts([['online', 'Online'], ['store', 'In store']], [type])),
      filterDef('Partner', 'merchant', 'multi', filterOpts(seed.merchants.map((m) => [m._id, m.name]), mer)),
    ],
    blocks: page(list, p.start).map((g, i) => giftItem(g, int(p.start) + i)),
  });
});
A('explore/listMerchant', ({ a, p }) => {
  const cat = str(parseParam(p.param).cat || '');
  const ms = seed.merchants.filter((m) => inCountry(m, a.country) && (!cat || cat === '0' || m.cat === cat));
  const cats = [...new Map(seed.merchants.map((m) => [m.cat, m.cat_name])).entries()];
  return ok({
    title: 'Online partners', filters: [{ key: '0', text: 'All' }, ...cats.map(([key, text]) => ({ key, text }))],
    blocks: ms.map((m) => ({ _cat: m.cat, name: m.name, desc: m.desc, color: m.color, theme: m.theme, image: m.image, _id: m._id, cat: m.cat_name, target: 'MERCHANT_ITEMS' })),
  });
});
A('explore/story', ({ p }) => {
  const s = seed.stories.find((x) => x._story === str(p._story));
  if (!s) return fail('This story is no longer available.');
  return ok(s.frames.map((f, i) => ({ x: '0.5', y: String(0.7 + i * 0), text: f.text, color: f.color, image_url: f.image, theme: f.theme, loc_name: f.loc_name, target: f.target, _id: f._id, param: f.param })));
});

// --- member cards / brands / stores
A('seltenia/brandList', ({ a }) => {
  const row = (b, extra = {}) => { const c = card(a, b); return { _brand: b.idx, name: b.name, _seltenia: '', image_logo: b.image_logo, _vip: c.joined ? level(b, c).idx : '0', vip_check: c.joined ? '1' : '0', enable: c.enable, distance: '', ...extra }; };
  const inv = Object.values(S.invites).filter((i) => i.uid === a.uid && i.status === 'pending');
  const invited = inv.map((i) => row(brandOf(i.brand), { _seltenia: i.oid }));
  const taken = new Set(inv.map((i) => i.brand));
  const liked = [], hided = [], others = [];
  for (const b of seed.brands.filter((x) => inCountry(x, a.country) || card(a, x).joined)) {
    const c = card(a, b);
    if (c.hidden) hided.push(row(b)); else if (c.enable === '1') liked.push(row(b)); else if (!taken.has(b.idx)) others.push(row(b));
  }
  return ok({ invited, liked, hided, others });
});
A('v2/Ocard/GetUsersOcard', ({ a, p }) => {
  const b = brandOf(p.bid); if (!b) return fail('This brand does not exist.');
  const c = card(a, b); c.newsSeen = b.news.length;
  return ok({
    seltenia: cardView(a, b),
    brand: { id: b.id, idx: b.idx, name: b.name, desc: b.desc, desc2: b.desc2, avg_price: b.avg_price, avg_price_h: b.avg_price_h, image_banner: b.image_banner, image_bg: b.image_bg, image_logo: b.image_logo, token: b.activities[0] ? b.activities[0].token : '' },
    brand_sub: b.sub,
    coupon: a.coupons.map((id) => S.coupons[id]).filter((x) => x.brand === b.idx && x.status === '0').map(couponView),
    points: c.joined ? b.activities.map((x) => ({ token: x.token, title: x.title, content: x.content, point: String(c.points[x.token] || 0), icon: x.icon, image: x.image, bg_color: x.bg_color, color: x.color, type: x.type, goal: String(x.goal || '') })) : [],
    seltenia_pay: { enable: !!b.payEnabled && a.cell.startsWith('+886'), is_binding: !!a.pi },
    brand_image: b.brand_image.map((u, i) => ({ desc: b.name, ismain: i ? '0' : '1', image_name: `${b.id}-${i + 1}`, url: u, image_url_original: u, image_url: u, image_url_s: u, owner: b.name, copyright: `© ${b.name}` })),
    shortcut: b.shortcut,
    store: storesOf(b).map((s) => {
      const pos = userPos(p);
      return { idx: s.idx, _brand: b.idx, name: s.name, city: s.city, town: s.town, address: s.address, tel: s.tel, lat: s.lat, lng: s.lng, image: s.image, distance: pos ? distText(dist(pos.lat, pos.lng, s.lat, s.lng)) : '', open_time: s.open, openhour: [1, 2, 3, 4, 5, 6, 7].map((w) => ({ _store: s.idx, week: String(w), time: s.open })) };
    }),
    vip_list: b.vip.map((v) => ({ idx: v.idx, name: v.name, condition: v.condition, goods: v.goods, image_card: v.image_card, expire_day: v.expire_day, expire_date: c.joined ? day(c.joinTime + int(v.expire_day) * DAY) : '' })),
    vip_log: c.joined ? [{ content: `Joined as ${b.vip[0].name}`, trans_time: c.joinTime }] : [],
  });
});
A('Basic/AddToMyPocket', ({ a, p }) => {
  const b = brandOf(p.bid); if (!b) return fail('This brand does not exist.');
  Object.assign(card(a, b), { enable: '1', hidden: false });
  return ok({ enable: '1' }, `${b.name} is in your favourites.`);
});
A('Basic/RemoveFromMyPocket', ({ a, p }) => {
  const b = brandOf(p.bid); if (!b) return fail('This brand does not exist.');
  const c = card(a, b);
  // The app sends the same call to unfavourite a brand and to hide a member card; a member's card gets hidden.
  c.enable = '0'; if (c.joined) c.hidden = true;
  return ok({ enable: '0', hidden: c.hidden ? '1' : '0' }, c.joined ? `Your ${b.name} card is hidden.` : `${b.name} is no longer a favourite.`);
});
A('seltenia/vip', ({ a, p }) => {
  const b = brandOf(p.bid); if (!b) return fail('This brand does not exist.');
  const c = card(a, b), spend = spendOf(c), cur = level(b, c);
  return ok({
    expire_info: { duration_str: c.joined ? `${day(c.joinTime)} ~ ${day(c.joinTime + 365 * DAY)}` : '', progress_str: `You spent ${spend} in the last 12 months.` },
    upgrade_info: b.vip.filter((v) => v.spend > cur.spend).map((v) => ({ name: v.name, condition_str: v.condition, progress_str: `${spend} / ${v.spend}` })),
  });
});
const newsView = (a, b, n) => {
  const likes = S.newsLikes[n.idx] || new Set();
  return { idx: n.idx, brand_name: b.name, image: n.image, title: n.title, publish_time: n.publish_time, _brand: b.idx, video: n.video, user_like: likes.has(a.uid) ? '1' : '0', type: n.type, content: n.content, url: n.url, image_logo: b.image_logo, likes: likes.size, name: b.name };
};
const newsOf = (nid) => { for (const b of seed.brands) for (const n of b.news) if (n.idx === str(nid)) return { b, n }; return null; };
A('News/GetBrandNews', ({ a, p }) => {
  const b = brandOf(p.bid); if (!b) return fail('This brand does not exist.');
  const { items, totalPages } = pages(b.news, p.page, Math.max(1, int(p.perPage, 10)));
  return ok(items.map((n) => newsView(a, b, n)), '', { pagination: { totalPages } });
});
A('News/GetNews', ({ a, p }) => { const x = newsOf(p.nid); return x ? ok(newsView(a, x.b, x.n)) : fail('This news item is no longer available.'); });
A('News/LikeNews News/DislikeNews', ({ a, p, route }) => {
  const x = newsOf(p.nid); if (!x) return fail('This news item is no longer available.');
  const set = S.newsLikes[x.n.idx] || (S.newsLikes[x.n.idx] = new Set());
  if (route === 'news/likenews') set.add(a.uid); else set.delete(a.uid);
  return ok({ likes: set.size, user_like: set.has(a.uid) ? '1' : '0' });
});
A('v2/ocard/getAllTransactions', ({ a, p }) => {
  const b = brandOf(p.bid); if (!b) return fail('This brand does not exist.');
  const { items, totalPages } = pages(card(a, b).trans, p.page, 10);
  return ok({ data: items.map((t) => ({ hasTransDetail: t.items.length > 0, spend: String(t.spend), transId: t.transId, visit_time: tw(t.time) })), pagination: { total: totalPages } });
});
A('v2/ocard/getTransactionItemsAndQuantities', ({ a, p }) => {
  for (const c of Object.values(a.cards)) { const t = c.trans.find((x) => x.transId === str(p.transId)); if (t) return ok(t.items); }
  return fail('This visit was not found.');
});
A('v2/ocard/getGiftBox', ({ a, p }) => {
  const b = brandOf(p.brand_id); if (!b) return fail('This brand does not exist.');
  const used = str(p.used) === '1';
  return ok(a.giftBox.filter((g) => g.brand === b.idx && g.used === used).map((g) => ({ type: g.type, title: g.title, checked: g.checked, startTime: g.time, url: `page:giftbox?id=${g.id}` })));
});
A('brand/storeDetail_v2', ({ a, p }) => {
  const s = storeOf(p._store); if (!s) return fail('This store does not exist.');
  const b = brandOf(s._brand), c = card(a, b), pos = userPos(p), give = s.ocoin.give, today = now() - ((now() + 8 * 3600) % DAY);
  const icon = [];
  if (s.ocoin.accept) icon.push({ type: 'accept_ocoin', text: 'Takes Ocoin', value: '1', icon: '', url: '' });
  if (give) icon.push({ type: give.type, text: give.text_s, value: give.value, icon: '', url: '' });
  if (pos) icon.push({ type: 'distance', text: distText(dist(pos.lat, pos.lng, s.lat, s.lng)), value: String(Math.round(dist(pos.lat, pos.lng, s.lat, s.lng))), icon: '', url: '' });
  if (s.url) icon.push({ type: 'web', text: 'Website', value: '', icon: 'img:607D8B/icon-web', url: s.url });
  const others = storesOf(b).filter((x) => x.idx !== s.idx);
  const join = { target: c.joined ? 'seltenia' : 'vip', _id: b.idx };
  return ok({
    user_like: a.storeLikes[s.idx] ? '1' : '0',
    store: { name: s.name, desc: s.desc, tel: s.tel, address: s.address, openhour_today: s.open, openhour: Object.fromEntries([1, 2, 3, 4, 5, 6, 7].map((d) => [String(d), s.open])), spend_avg: s.spend_avg, image: s.image, image_logo: b.image_logo, other_stores: others.length ? { target: 'STORE_LIST', param: `brand=${b.idx}` } : null },
    tag: { l1: s.tags, l2: s.tags2 }, icon, shortcut: b.shortcut,
    link: others.map((x) => ({ _store: x.idx, name: x.name, key: 'store', value: x.idx, color: b.color, image: x.image })),
    images: [s.image, ...b.brand_image].map((u, i) => ({ desc: s.name, ismain: i ? '0' : '1', image_name: `${s.idx}-${i + 1}`, url: u, image_url_original: u, image_url: u, image_url_s: u, owner: b.name, copyright: `page:photo-copyright?image=${s.idx}-${i + 1}` })),
    vip: { name: b.name, image_logo: b.image_logo, text: c.joined ? `You are a ${level(b, c).name}.` : `Join ${b.name} for member perks.`, button: { text: c.joined ? 'My card' : 'Join', ...join, vip: vipLevels(b) }, vip_info: vipLevels(b), join },
    ocoin: s.ocoin.accept || give ? {
      give: give ? { type: give.type, value: give.value, reward_name: 'Ocoin', unit_icon: 'img:FFC107/ocoin-unit', text: give.text, text_s: give.text_s, comment: give.comment } : null,
      // A bonus runs from today's start (Taipei) for its days.
      bonus: (s.ocoin.bonus || []).map((x) => ({ _id: x._id, title: x.title, desc: x.desc, comment: x.comment, value: x.value, start_time: today, end_time: today + x.days * DAY })),
      gift: s.gifts.map(giftOf).filter(Boolean).map(giftEntity),
    } : null,
  });
});
A('brand/like brand/dislike', ({ a, p, route }) => {
  const s = storeOf(p._store); if (!s) return fail('This store does not exist.');
  if (route === 'brand/like') a.storeLikes[s.idx] = true; else delete a.storeLikes[s.idx];
  return ok({ user_like: a.storeLikes[s.idx] ? '1' : '0', likes: likesOf(s) });
});

// --- points / milestones / transfer
function pointView(a, b, act) {
  const c = card(a, b), bal = c.points[act.token] || 0, ms = act.type === 'MILESTONE';
  const names = storesOf(b).map((s) => s.name).join(', ');
  const gift = act.gifts.map((g) => ({
    idx: g.token, title: g.title, content: g.content, type: act.type, redeem_type: g.redeem_type, psc_needed: g.psc_needed || '0',
    require_point: g.require_point, image: g.image, show: '1', token: g.token, barcode: barcode(`G${g.token.replace(/\D/g, '')}${a.uid}`, g.redeem_type === '3'),
    available_store: names, status: ms ? (c.claimed[g.token] ? '3' : bal >= g.require_point ? '2' : '0') : bal >= g.require_point ? '1' : '0',
    remain_count: g.remain_count === undefined || g.remain_count < 0 ? -1 : Math.max(0, g.remain_count - (S.giftRedeemed[g.token] || 0)),
  }));
  const next = act.gifts.filter((g) => g.require_point > bal).sort((x, y) => x.require_point - y.require_point)[0];
  const pos = c.records.filter((r) => r.act === act.token && r.n > 0 && r.expire).sort((x, y) => x.expire - y.expire)[0];
  const r = b.ocoinRate && b.ocoinRate.activity === act.token ? b.ocoinRate : null;
  return {
    token: act.token, point: String(bal),
    card: { _brand: b.idx, point: String(bal), end_time: c.joined ? day(c.joinTime + 365 * DAY) : '', content: act.content, mode: act.mode, activity_type: act.activity_type, transfer_enable: !!act.transfer_enable },
    gift, msg: next ? [{ _gift: next.token, require_point: next.require_point, image: next.image, msg: `${next.require_point - bal} more to ${next.title}` }] : [],
    record: c.records.filter((x) => x.act === act.token).map((x) => ({ content: `${x.content} (${x.n > 0 ? '+' : ''}${x.n})`, create_time: tw(x.time), expire_time: x.expire ? day(x.expire) : '', trans_time: x.time, id: x.id, more: x.detail.length > 0 })),
    badges: ms ? act.badges.map((x) => ({ count: String(x.count), has_reward: act.gifts.some((g) => g.require_point === x.count), id: x.id, image: x.image, name: x.name, status: bal >= x.count ? '1' : '0' })) : [],
    expire: pos && bal > 0 ? { date: day(pos.expire), point: Math.min(bal, pos.n) } : null,
    ocoin: r ? { _brand: b.idx, require_point: String(r.require_point), reward_ocoin: r.reward_ocoin } : null,
  };
}
A('v2/ocard/pointCard', ({ a, p }) => {
  const x = actOf(p._point_activity); if (!x) return fail('This point card does not exist.');
  return ok(pointView(a, x.b, x.act));
});
A('v2/ocard/getTransDetail', ({ a, p }) => {
  for (const c of Object.values(a.cards)) {
    const r = c.records.find((x) => x.id === str(p.id));
    if (r) return ok([{ key: 'Points', value: `${r.n > 0 ? '+' : ''}${r.n}` }, { key: 'Time', value: tw(r.time) }, ...r.detail]);
  }
  return fail('This record was not found.');
});
A('point/redeem', ({ a, p }) => {
  const x = pointGiftOf(p._gift); if (!x) return fail('This reward does not exist.');
  const { b, act, g } = x, c = card(a, b), n = Math.max(1, int(p.count, 1)), cost = n * g.require_point;
  if (!c.joined) return fail(`Please join ${b.name} first.`);
  if (act.type === 'MILESTONE') return fail('Milestone rewards are claimed from the badge list.');
  if ((c.points[act.token] || 0) < cost) return fail(`You need ${cost} points for this.`);
  if (g.redeem_type === '1' && str(p.redeem_code) !== b.staffCode) return fail('The staff code is not right.');
  if (g.remain_count >= 0 && (S.giftRedeemed[g.token] || 0) + n > g.remain_count) return fail('Sorry, this reward has run out.');
  S.giftRedeemed[g.token] = (S.giftRedeemed[g.token] || 0) + n;
  addPoints(a, b, act, -cost, `Redeemed ${g.title} x${n}`, [{ key: 'Reward', value: `${g.title} x${n}` }]);
  for (let i = 0; i < n; i++) {
    if (g.action === 'COUPON') issueCoupon(a, g.coupon);
    if (g.action === 'DRAW') a.giftBox.unshift({ id: nid('gb'), brand: b.idx, type: g.draw.type, title: g.draw.title, checked: false, used: false, time: now() });
  }
  const msg = g.action === 'COUPON' ? `${g.title} is now in your coupons.` : g.action === 'DRAW' ? `${g.title}: open your gift box to play.` : `Enjoy your ${g.title}! Show this screen to the staff.`;
  return ok({ msg, action: g.action || '' }, msg);
});
A('mission/claimReward', ({ a, p }) => {
  const x = pointGiftOf(p._mission_badge); if (!x || x.act.type !== 'MILESTONE') return fail('This reward does not exist.');
  const c = card(a, x.b);
  if (c.claimed[x.g.token]) return fail('You have already claimed this.');
  if ((c.points[x.act.token] || 0) < x.g.require_point) return fail(`Visit ${x.g.require_point} times to unlock this.`);
  c.claimed[x.g.token] = now();
  if (x.g.action === 'COUPON') issueCoupon(a, x.g.coupon);
  return ok({ status: '3' }, `${x.g.title}: claimed.`);
});
A('mission/givePoint', ({ a, p }) => {
  const x = actOf(p._point_activity); if (!x) return fail('This point card does not exist.');
  if (str(p.code) !== x.b.staffCode) return fail('The staff code is not right.');
  const spend = Math.max(0, int(p.spend)), given = p.point !== undefined && str(p.point) !== '' ? int(p.point) : Math.floor(spend / (x.act.pointPerSpend || 100));
  if (given <= 0 || given > 1000) return fail('Please enter how many points to give.');
  addPoints(a, x.b, x.act, given, 'Given in store', [{ key: 'Spend', value: String(spend) }], spend);
  return ok({ point: String(card(a, x.b).points[x.act.token]) }, `${given} ${x.act.title.toLowerCase()} added.`);
});
const recipient = (p) => accountByCell(normCell(p.country_code, p.cell));
const maskName = (a) => { const n = userInfo(a).name || 'Member'; return n.length <= 2 ? n : n[0] + '*'.repeat(n.length - 2) + n[n.length - 1]; };
A('v2/Ocard/getTransferUser', ({ a, p }) => {
  const b = brandOf(p.brand_id); if (!b) return fail('This brand does not exist.');
  const to = recipient(p);
  if (!to || to.uid === a.uid) return fail('No other member uses this number.', 496);
  return ok({ name: maskName(to), uid: to.uid });
});
A('v2/Ocard/pointTransfer', ({ a, p }) => {
  const x = actOf(p._point_activity), b = brandOf(p.brand_id) || (x && x.b);
  if (!x || !b || x.b.idx !== b.idx) return fail('This point card does not exist.');
  if (!x.act.transfer_enable) return fail('These points cannot be sent.');
  const to = recipient(p); if (!to || to.uid === a.uid) return fail('No other member uses this number.', 496);
  const n = int(p.point);
  if (n <= 0 || String(n) !== str(p.point).trim()) return fail('Please enter a whole number of points.');
  if ((card(a, b).points[x.act.token] || 0) < n) return fail('You do not have that many points.');
  addPoints(a, b, x.act, -n, `Sent to ${maskName(to)}`, [{ key: 'To', value: maskName(to) }]);
  addPoints(to, b, x.act, n, `From ${maskName(a)}`, [{ key: 'From', value: maskName(a) }]);
  notify(to, { action: 'point', target: x.act.token, _brand: b.idx, image: b.image_logo, title: `${n} ${x.act.title.toLowerCase()} for you`, msg: `${maskName(a)} sent you ${n} points.` });
  return ok({ point: String(card(a, b).points[x.act.token]) }, `You sent ${n} points to ${maskName(to)}.`);
});

// --- coupons / vouchers / gifts
const myCoupon = (a, cid) => (a.coupons.includes(str(cid)) ? S.coupons[str(cid)] : null);
A('Basic/GetCouponPocket', ({ a, p }) => {
  const list = a.coupons.map((id) => S.coupons[id]).sort((x, y) => y.create - x.create);
  return ok({ coupon: page(list, p.start).map(couponView) });
});
A('Coupon/GetCoupon', ({ a, p }) => {
  const c = myCoupon(a, p.cid); if (!c) return fail('This coupon is not in your pocket.');
  c.checked = '1';
  return ok(couponView(c));
});
A('Coupon/UseCoupon', ({ a, p }) => {
  const c = myCoupon(a, p.cid); if (!c) return fail('This coupon is not in your pocket.');
  const t = tplOf(c.tpl), b = brandOf(c.brand), n = Math.max(1, int(p.amount, 1));
  if (c.status === '1') return fail('You gave this coupon away.');
  if (c.used === '1') return fail('This coupon has been used.');
  if (c.end < now()) return fail('This coupon has expired.');
  if (n > c.remaining) return fail(`This coupon has ${c.remaining} use(s) left.`);
  if (t.redeem_type === '2' && str(p.redeem_code) !== b.staffCode) return fail('The staff code is not right.');
  c.remaining -= n;
  if (c.remaining === 0) { c.used = '1'; c.usedTime = now(); }
  return ok(couponView(c), c.remaining ? `Used. ${c.remaining} use(s) left.` : 'Coupon used. Enjoy!');
});
A('Gift/GetGiftCouponInfo', ({ a, p, base }) => {
  const c = myCoupon(a, p.cid); if (!c) return fail('This coupon is not in your pocket.');
  if (tplOf(c.tpl).gift_enable !== '1' || !usable(c)) return fail('This coupon cannot be given away.');
  if (!c.giftSerial) { c.giftSerial = hex(6); S.giftShares[c.giftSerial] = c.idx; }
  return ok({ gift: { sms: `${maskName(a)} gives you "${tplOf(c.tpl).title}" from ${brandOf(c.brand).name}. Open ${base}page/gift?serial=${c.giftSerial}&cid=${c.idx} in the Seltenia app.`, serial: c.giftSerial } });
});
function giveCoupon(from, c, to) {
  c.status = '1'; c.sentAt = now();
  delete S.giftShares[c.giftSerial];
  const copy = issueCoupon(to, c.tpl, maskName(from));
  copy.end = c.end; copy.remaining = c.remaining;
  return copy;
}
A('Gift/GiveGiftCoupon', ({ a, p }) => {
  const c = myCoupon(a, p.cid); if (!c) return fail('This coupon is not in your pocket.');
  if (tplOf(c.tpl).gift_enable !== '1' || !usable(c)) return fail('This coupon cannot be given away.');
  const to = recipient(p); if (!to || to.uid === a.uid) return fail('No other member uses this number.');
  giveCoupon(a, c, to);
  return ok({ msg: `You gave the coupon to ${maskName(to)}.` }, `You gave the coupon to ${maskName(to)}.`);
});
// A shared coupon is found by its share serial, or by cid alone when it is shared (Gift/GetGiftCoupon sends the
// receiver's uid as "serial", Gift/RcvGiftCoupon may leave serial out).
const sharedCoupon = (p) => {
  const cid = S.giftShares[str(p.serial)] || (S.coupons[str(p.cid)] && S.coupons[str(p.cid)].giftSerial ? str(p.cid) : '');
  return cid && (!p.cid || str(p.cid) === cid) && S.giftShares[S.coupons[cid].giftSerial] ? S.coupons[cid] : null;
};
A('Gift/GetGiftCoupon', ({ p }) => { const c = sharedCoupon(p); return c && usable(c) ? ok(couponView(c)) : fail('This gift has already been taken.'); });
A('Gift/RcvGiftCoupon', ({ a, p }) => {
  const c = sharedCoupon(p);
  if (!c || !usable(c)) return fail('This gift has already been taken.');
  if (c.uid === a.uid) return fail('This is your own coupon.');
  const copy = giveCoupon(S.accounts[c.uid], c, a);
  return ok(couponView(copy), 'The coupon is now in your pocket.');
});

// --- Ocoin, merchants, carts
A('ocoin/basicData_v2', ({ a, p }) => {
  const country = str(p.country) || a.country;
  const cols = {
    ITEM: () => seed.gifts.filter((g) => g.merchant).map(giftItem),
    BRAND_1: () => seed.merchants.filter((m) => inCountry(m, country)).map((m) => ({ name: m.name, desc: m.desc, image: m.image, target: 'MERCHANT_ITEMS', _id: m._id, color: m.color, theme: m.theme, param: '', id_name: `merchant_${m._id}` })),
    BRAND_2: () => seed.merchants.filter((m) => inCountry(m, country)).map((m) => ({ name: m.name, desc: m.desc2, image: m.image, target: 'EXCHANGE', _id: m._id, color: m.color, theme: m.theme, param: '', id_name: `exchange_${m._id}` })),
    IMAGE_SQUARE: () => seed.missions.flatMap((t) => t.mission).filter((m) => !missionState(a, m).done).map((m) => ({ _id: m.id, target: 'MISSION', param: '', title: `+${m.reward_ocoin} Ocoin`, name: m.name, image: m.image, id_name: `mission_${m.id}` })),
    AD: () => seed.banners.filter((x) => !x.countries || x.countries.includes(country)).map((x) => ({ _id: x.ref, param: x.param, screen_name: x.title, title: x.title, image: x.image, target: x.target })),
    STORE_HALF: () => seed.stores.filter((s) => inCountry(s, country) && s.ocoin.accept).map((s) => storeHalf(s, p)),
    STORE_LARGE: () => seed.stores.filter((s) => inCountry(s, country) && s.ocoin.accept).map((s, i) => storeLarge(s, a, p, i)),
  };
  const rows = seed.ocoinRows.map((r) => ({ tpl: r.tpl, title: r.title, id_name: r.id_name, param: r.param || '', list_target: r.list_target || '', columns: (cols[r.tpl] || (() => []))() }));
  return ok({ intro: seed.ocoinIntro, ocoin: { ocoin: a.ocoin, ocoin_pool: poolMax(a), more_url: 'page:about-ocoin' }, rows: rows.filter((r) => r.columns.length) });
});
function readInputs(p) {
  const out = {};
  for (const [k, v] of Object.entries(p)) {
    if (!/^inputs\[\d+\]$/.test(k)) continue;
    const [brand, pts] = str(v).split(':');
    const b = brandOf(brand); if (!b) return `Unknown brand ${brand}.`;
    const n = int(pts, -1); if (n < 0) return 'Please enter whole points.';
    out[b.idx] = n;
  }
  return out;
}
function poolCheck(a, p) {
  const inputs = readInputs(p);
  if (typeof inputs === 'string') return fail(inputs);
  const given = Object.keys(inputs).length > 0;
  const details = poolDetails(a, given ? inputs : null);
  for (const d of details) {
    if (d.want > d.point) return fail(`You have ${d.point} ${d.b.name} points.`);
    if (d.want % d.r.require_point) return fail(`${d.b.name} points convert in steps of ${d.r.require_point}.`);
  }
  for (const k of Object.keys(inputs)) if (!details.some((d) => d.b.idx === k)) return fail(`${brandOf(k).name} points cannot be converted.`);
  return details;
}
A('ocoin/pool', ({ a, p }) => {
  const details = poolCheck(a, p); if (details.code) return details;
  const total = details.reduce((s, d) => s + d.view.ocoin_pool, 0);
  return ok({ ocoin: ocoinView(a), pool: { total_ocoin_pool: total, max_ocoin_pool: poolMax(a), details: details.map((d) => d.view) }, msg: `You will get ${total} Ocoin.` });
});
A('ocoin/convert', ({ a, p }) => {
  const details = poolCheck(a, p); if (details.code) return details;
  const inputs = readInputs(p);
  if (!Object.keys(inputs).length) return fail('Please choose the points to convert.');
  let total = 0;
  for (const d of details.filter((x) => x.want > 0)) {
    const got = (d.want / d.r.require_point) * d.r.reward_ocoin;
    addPoints(a, d.b, d.b.activities.find((x) => x.token === d.r.activity), -d.want, 'Converted to Ocoin', [{ key: 'Ocoin', value: `+${got}` }]);
    addOcoin(a, got, 'Converted', `${d.want} ${d.b.name} points`, [{ key: 'Brand', value: d.b.name }, { key: 'Points', value: String(d.want) }]);
    total += got;
  }
  if (!total) return fail('Please choose the points to convert.');
  a.converted += 1; checkMissions(a);
  return ok({ msg: `${total} Ocoin added.`, ocoin: ocoinView(a) }, `${total} Ocoin added.`);
});
A('ocoin/record', ({ a, p }) => {
  const sel = str(p._reward) || '1', r = rewardOf(sel) || seed.rewards[0];
  const types = seed.rewards.filter((x) => x.bind === 'none' || a.rewardAccounts[x._reward]).map((x) => ({ id: x.id, _reward: x._reward, name: x.name, country: x.country, introduction: x.introduction, logo: x.logo, selected: x._reward === r._reward ? '1' : '0' }));
  const recs = r.bind === 'none' ? a.ocoinLog : [];
  const soon = recs.filter((x) => x.n > 0 && x.expire > now()).sort((x, y) => x.expire - y.expire)[0];
  return ok({
    reward_types: types, ocoin: r.bind === 'none' ? a.ocoin : (a.rewardAccounts[r._reward] || {}).points || 0,
    expire: soon && a.ocoin > 0 ? { date: day(soon.expire), point: Math.min(a.ocoin, soon.n) } : null,
    // A partner's points are kept on its own site: the page shows its link instead of records.
    text: r.bind === 'none' ? `${r.name} last ${CFG.ocoinExpireDays} days from the day you get them.` : `See your ${r.name} and their history on the partner's site.`,
    target: r.bind === 'none' ? 'page:ocoin-faq' : r.url.url,
    // A settled record has no status: the app shows a status in place of the amount.
    record: recs.map((x) => ({ title: x.title, content: x.content, time: tw(x.time), expire: x.expire ? day(x.expire) : '', ocoin: x.n, add_data: x.add })),
  });
});
A('ocoin/redeemSerial', ({ a, p }) => {
  const code = str(p.serial).trim().toUpperCase();
  if (!code) return fail('Please enter a code.');
  const inviter = Object.values(S.accounts).find((x) => x.inviteCode === code);
  if (inviter) {
    if (inviter.uid === a.uid) return fail('This is your own invite code.');
    if (a.invitedBy) return fail('You have already used an invite code.');
    a.invitedBy = inviter.uid; inviter.invited.push(a.uid);
    addOcoin(a, CFG.inviteGiftOcoin, 'Invite', `Invited by ${maskName(inviter)}`);
    addOcoin(inviter, CFG.inviteGiftOcoin, 'Invite', `${maskName(a)} joined`);
    notify(inviter, { action: 'ocoin', title: 'A friend joined', msg: `${maskName(a)} used your code: +${CFG.inviteGiftOcoin} Ocoin` });
    return ok({ msg: `${CFG.inviteGiftOcoin} Ocoin added.`, ocoin: ocoinView(a) }, `${CFG.inviteGiftOcoin} Ocoin added.`);
  }
  const s = seed.serials.find((x) => x.serial.toUpperCase() === code);
  if (!s) return fail('This code is not valid.');
  if (s.until < day(now())) return fail('This code has expired.');
  const uses = S.serialUses[s.serial] || (S.serialUses[s.serial] = {});
  if ((uses[a.uid] || 0) >= s.perUser) return fail('You have already used this code.');
  if (s.total && Object.values(uses).reduce((x, y) => x + y, 0) >= s.total) return fail('This code has been used up.');
  uses[a.uid] = (uses[a.uid] || 0) + 1;
  addOcoin(a, s.ocoin, 'Code redeemed', s.serial, [{ key: 'Code', value: s.serial }]);
  return ok({ msg: `${s.ocoin} Ocoin added.`, ocoin: ocoinView(a) }, `${s.ocoin} Ocoin added.`);
});
const merchantView = (m) => ({ _id: m._id, name: m.name, desc: m.desc, image: m.image, color: m.color, theme: m.theme });
const merchantGift = (g) => ({ require_ocoin: String(g.require_ocoin), name: g.name, content: g.content, comment: g.comment, image: g.image, is_cash: g.is_cash, _id: g._id });
A('ocoin/giftList', ({ p }) => {
  const m = merchantOf(p._ocoin_merchant); if (!m) return fail('This partner does not exist.');
  const kw = str(parseParam(p.param).keyword).toLowerCase();
  return ok({ merchant: merchantView(m), gifts: seed.gifts.filter((g) => g.merchant === m._id && (!kw || g.name.toLowerCase().includes(kw))).map(merchantGift) });
});
A('ocoin/gift', ({ p }) => {
  const g = giftOf(p._gift); if (!g || !g.merchant) return fail('This gift is no longer available.');
  return ok({ ...merchantView(merchantOf(g.merchant)), ...merchantGift(g), merchant_id: g.merchant, merchant_name: merchantOf(g.merchant).name });
});
A('ocoin/exchange', ({ p }) => {
  const m = merchantOf(p._ocoin_merchant); if (!m) return fail('This partner does not exist.');
  return ok({
    merchant: { name: m.name, desc: m.desc, desc2: m.desc2, getOcoinUrl: `page:earn?merchant=${m._id}`, color: m.color, theme: m.theme, image: m.image, _id: m._id },
    blocks: {
      use: { title: `Use Ocoin at ${m.name}`, icons: { from: 'img:FFC107/ocoin', to: m.image }, target: 'MERCHANT_ITEMS', _id: m._id, text: 'See gifts' },
      earn: { title: `Earn Ocoin with ${m.name}`, icons: { from: m.image, to: 'img:FFC107/ocoin' }, target: 'URL', _id: `page:earn?merchant=${m._id}`, text: 'How it works' },
    },
  });
});
function cartView(a, cart) {
  const line = (g, count) => ({ _id: g._id, name: g.name, is_cash: g.is_cash, comment: g.comment, content: g.content, require_ocoin: String(g.require_ocoin), image: g.image, count: String(count), item_total: String(count * g.require_ocoin) });
  const details = Object.entries(cart.items).filter(([, n]) => n > 0).map(([id, n]) => line(giftOf(id), n));
  const total = details.reduce((s, d) => s + int(d.item_total), 0);
  const head = cart.store ? storeOf(cart.store) : merchantOf(cart.merchant);
  return {
    trans_id: cart.id, confirm_msg: `Spend ${total} Ocoin at ${head.name}?`, type: cart.multi ? 'multi' : 'single', merchant_type: cart.store ? 'store' : 'online',
    merchant_id: cart.store || cart.merchant, edit_enable: '1', header: { image_banner: head.image, title: head.name, desc: head.desc },
    result: { sub_total: String(total), discount: '0', total: String(total) },
    gift_list: cart.multi ? storeOf(cart.store).gifts.map(giftOf).filter(Boolean).filter((g) => !(cart.items[g._id] > 0)).map((g) => line(g, 0)) : [],
    details, ocoin: { ocoin: String(a.ocoin), ocoin_pool: poolMax(a) },
  };
}
A('ocoin/createCart', ({ a, p }) => {
  let cart;
  if (p._store !== undefined) {
    const s = storeOf(p._store); if (!s) return fail('This store does not exist.');
    if (!s.ocoin.accept) return fail(`${s.name} does not take Ocoin.`);
    cart = { id: `T${digits(10)}`, uid: a.uid, store: s.idx, multi: true, items: {}, done: false };
  } else {
    const g = giftOf(p._gift); if (!g) return fail('This gift is no longer available.');
    cart = { id: `T${digits(10)}`, uid: a.uid, store: g.store || '', merchant: g.merchant || '', items: { [g._id]: 1 }, done: false };
  }
  S.carts[cart.id] = cart; a.cart = cart.id;
  return ok(cartView(a, cart));
});
A('ocoin/editCart', ({ a, p }) => {
  // The app sends no trans_id here: the member's latest cart is the one edited.
  const cart = S.carts[a.cart]; if (!cart || cart.done) return fail('Your cart has expired. Please start again.');
  const g = giftOf(p._gift), n = int(p.count, -1);
  const allowed = cart.multi ? storeOf(cart.store).gifts.includes(str(p._gift)) : cart.items[str(p._gift)] !== undefined;
  if (!g || !allowed) return fail('This item is not sold here.');
  if (n < 0 || n > 9999 || (!cart.multi && n < 1)) return fail('Please choose a valid amount.');
  cart.items[g._id] = n;
  return ok(cartView(a, cart));
});
A('ocoin/redeemCart', ({ a, p, base }) => {
  const cart = S.carts[str(p.trans_id)];
  if (!cart || cart.uid !== a.uid) return fail('Your cart has expired. Please start again.');
  if (cart.done) return fail('This cart has already been redeemed.');
  const view = cartView(a, cart), total = int(view.result.total);
  if (!view.details.length) return fail('Your cart is empty.');
  if (total > a.ocoin) return fail(`You need ${total} Ocoin; you have ${a.ocoin}.`);
  cart.done = true;
  addOcoin(a, -total, 'Redeemed', view.header.title, view.details.map((d) => ({ key: d.name, value: `x${d.count}` })));
  for (const d of view.details) {
    const g = giftOf(d._id);
    if (g.merchant) for (let i = 0; i < int(d.count); i++) {
      const v = { _id: nid('vc'), name: g.name, merchant: merchantOf(g.merchant).name, image: g.image, time: now(), expire: now() + 90 * DAY, no: digits(12), order: cart.id, used: '0', comment: g.comment, content: g.content, auth: hex(4) };
      a.vouchers.unshift(v);
    }
  }
  if (cart.store) {
    const s = storeOf(cart.store), b = brandOf(s._brand);
    card(a, b).trans.unshift({ transId: nid('tr'), spend: 0, time: now(), items: view.details.map((d) => ({ key: d.name, value: `x${d.count} (${d.item_total} Ocoin)` })) });
  }
  return ok({
    trans_time: now(), item: view.details.map((d) => ({ image: d.image, name: d.name, unit: `x${d.count}` })),
    ocoin_remain: ocoinView(a), brand_name: view.header.title,
  }, 'Redeemed.');
});

// --- missions
A('mission/main', ({ a }) => ok(seed.missions.map((t) => ({ topic_id: t.topic_id, name: t.name, type: t.type, mission: t.mission.map((m) => missionView(a, m)) }))));
A('mission/topic', ({ a, p }) => {
  const t = seed.missions.find((x) => x.topic_id === str(p._topic)); if (!t) return fail('This topic does not exist.');
  return ok({ topic_id: t.topic_id, name: t.name, type: t.type, mission: t.mission.map((m) => missionView(a, m)) });
});
A('mission/progress', ({ a, p }) => {
  const x = missionOf(p._mission); if (!x) return fail('This mission does not exist.');
  const v = missionView(a, x.m);
  return ok({ progress: String(v.progress), status_text: v.status_text, status: v.status });
});
A('mission/detail', ({ a, p }) => {
  const x = missionOf(p._mission); if (!x) return fail('This mission does not exist.');
  const v = missionView(a, x.m);
  return ok({ ...v, comment: x.m.subtitle, content: x.m.content, progress: String(v.progress), function: x.m.kind, type: x.t.type === 'PROGRESS' ? '2' : '1', badge: [], action: x.m.action });
});
A('mission/complete', ({ a, p }) => {
  const x = missionOf(p._mission); if (!x || x.m.kind !== 'rate') return fail('This mission cannot be completed here.');
  const st = missionState(a, x.m).st;
  if (st.rewarded) return ok({ refresh: '0' }, 'You have already done this one.');
  st.done = true; checkMissions(a);
  return ok({ refresh: '1' }, `Thank you! +${x.m.reward_ocoin} Ocoin`);
});
A('mission/checkIn', ({ a, p }) => {
  const x = missionOf(p.param || p._mission); if (!x || x.m.kind !== 'checkin') return fail('This mission cannot be completed here.');
  if (a.checkins[day(now())]) return ok({ refresh: '0' }, 'You have already checked in today.');
  a.checkins[day(now())] = true; checkMissions(a);
  return ok({ refresh: '1' }, `Checked in: +${x.m.reward_ocoin} Ocoin`);
});

// --- VIP
const closeInvite = (a, inv, status) => { inv.status = status; for (const n of a.notices) if (n.action === 'vip' && n.target === inv.oid) Object.assign(n, { checked: '1', finished: '1' }); };
const myInvite = (a, oid) => { const i = S.invites[str(oid)]; return i && i.uid === a.uid ? i : null; };
A('Vip/GetVip_v2', ({ a, p }) => { const i = myInvite(a, p.oid); return i ? ok(inviteView(i)) : fail('This invitation is no longer valid.'); });
A('Vip/VipAccept', ({ a, p }) => {
  let b;
  if (p.oid !== undefined) {
    const i = myInvite(a, p.oid);
    if (!i || i.status === 'denied') return fail('This invitation is no longer valid.');
    b = brandOf(i.brand); closeInvite(a, i, 'accepted');
  } else b = brandOf(p.brand_id);
  if (!b) return fail('This brand does not exist.');
  join(a, b);
  return ok({ _brand: b.idx, seltenia: cardView(a, b) }, `Welcome to ${b.name}!`);
});
A('Vip/VipDeny', ({ a, p }) => { const i = myInvite(a, p.oid); if (!i) return fail('This invitation is no longer valid.'); if (i.status === 'pending') closeInvite(a, i, 'denied'); return ok({}); });
A('vip/joinVip', ({ a, p }) => {
  const b = brandOf(p._brand); if (!b) return fail('This brand does not exist.');
  if (card(a, b).joined) return ok({ type: 'seltenia', _brand: b.idx });
  return ok({ type: 'vip', _brand: b.idx, data: inviteView(createInvite(a, b, p._store)) });
});

// --- notices / QA
A('v2/notice', ({ a, p }) => ok({ notices: page(a.notices, p.start).map(noticeView), adSlots: [] }));
A('notice/check', ({ a, p }) => (checkNotice(a, p.check_notice_id) ? ok({ notice_c: userInfo(a).notice_c }) : fail('This notice does not exist.')));
A('Notice/Click', ({ a, p }) => { checkNotice(a, p.pid); return ok({ notice_c: userInfo(a).notice_c }); });
A('QA/GetQA', ({ p }) => {
  const q = (seed.qa || []).find((x) => x.idx === str(p.qid)); if (!q) return fail('This survey has ended.');
  const b = brandOf(q._brand);
  return ok({
    url: `page:qa?id=${q.idx}`, qa: { idx: q.idx, _brand: b.idx, title: q.title, content: q.content, ending: q.ending, question_c: q.question_c, name: b.name, image_logo: b.image_logo, image_bg: b.image_bg },
    question: q.questions.map((x) => ({ idx: x.idx, question: x.question, ans_type: 1, option: x.options.map((o) => ({ isSelected: false, text: o })) })),
  });
});

// --- scan
const codeOf = (code) => seed.codes.find((x) => x.code.toLowerCase() === str(code).trim().toLowerCase());
function scan({ a, p }) {
  const code = str(p.code).trim(), e = codeOf(code);
  if (!e) return /^https?:\/\//i.test(code) ? ok({ type: /pay/i.test(code) ? 'pi_pay' : 'web', url: code }) : fail('This code is not one we know.');
  const b = e.brand ? brandOf(e.brand) : null;
  switch (e.type) {
    case 'ocoin_redeem': return ok({ type: e.type, _store: e.store });
    case 'seltenia': return ok({ type: e.type, _brand: b.idx });
    case 'vip': return card(a, b).joined ? ok({ type: 'seltenia', _brand: b.idx }) : ok({ type: 'vip', _brand: b.idx, data: inviteView(createInvite(a, b, e.store)) });
    case 'collect': {
      const c = card(a, b), v = level(b, c);
      return ok({ type: e.type, _brand: b.idx, data: { brand: { image_logo: b.image_logo, name: b.name }, button_text: a.collected[e.code] ? 'Already collected' : 'Collect', privacy_url: b.privacy_url, item: [
        { key: b.activities[0].title, value: `+${e.points}`, type: 'text', condition: '', goods: '' },
        { key: 'Membership', value: c.joined ? v.name : `Join ${b.name}`, type: 'vip', condition: v.condition, goods: v.goods },
      ] } });
    }
    default: return ok({ type: e.type, url: e.url });
  }
}
A('qrcode/scan qrcode/storeCode', scan);
A('qrcode/collect', ({ a, p }) => {
  const e = codeOf(p.code); if (!e || e.type !== 'collect') return fail('This code is not one we know.');
  if (a.collected[e.code]) return fail('You have already collected this.');
  const b = brandOf(e.brand), act = b.activities.find((x) => x.type === 'DEPOSIT');
  a.collected[e.code] = now();
  addPoints(a, b, act, e.points, 'Collected by QR code', [{ key: 'Code', value: e.code }]);
  return ok({ msg: `${e.points} ${act.title.toLowerCase()} added to your ${b.name} card.`, _brand: b.idx });
});

// --- Seltenia Pay (Pi)
const PI = () => CFG.piReward;
A('reward/info', () => ok({ termsService: 'page:pi-terms', termsPrivacy: 'page:pi-privacy' }));
A('reward/checkBinding', ({ a, p }) => {
  if (a.pi && p._device && !a.pi.devices.includes(str(p._device))) a.pi.devices.push(str(p._device));
  return ok({ isBinding: !!a.pi, uid: a.pi ? a.pi.pid : '' });
});
A('reward/getToken', ({ a, p }) => {
  if (!a.pi) return fail('Seltenia Pay is not set up yet.');
  if (str(p.uid) !== a.pi.pid) return fail('Seltenia Pay was set up on another phone. Please set it up again here.');
  const sseToken = hex(12);
  S.sseTokens[sseToken] = a.uid; a.paySince = now();
  return ok({ token: `PT${hex(12)}`, sseToken });
});
A('reward/unbindRewardAccount', ({ a, p }) => {
  if (!a.pi) return fail('Seltenia Pay is not set up.');
  if (p.uid && str(p.uid) !== a.pi.pid) return fail('Seltenia Pay was set up on another phone.');
  a.pi = null; delete a.rewardAccounts[PI()]; if (a.reward === PI()) a.reward = '1';
  return ok({}, 'Seltenia Pay is turned off.');
});
A('reward/getRewardPage', () => ok({ redirectUrl: 'page:pi-points' }));
const txRow = (t) => [
  { key: 'serial', label: 'Transaction no.', value: t.serial }, { key: 'time', label: 'Time', value: tw(t.time) },
  { key: 'method', label: 'Paid with', value: 'Pi wallet' }, { key: 'status', label: 'Status', value: t.status === '1' ? 'Paid' : 'Failed' },
];
A('transaction', ({ a, p }) => {
  const since = str(p.startTime) ? Date.parse(`${p.startTime}T00:00:00+08:00`) / 1000 || 0 : 0;
  const { items, totalPages } = pages(a.payTx.filter((t) => t.time >= since), p.page, 10);
  return ok(items.map((t) => ({ storeName: storeOf(t.store).name, createTime: String(t.time), total: String(t.amount), list: txRow(t) })), '', { pagination: { totalPages } });
});
A('transaction/detail', ({ a, p }) => {
  const t = a.payTx.find((x) => x.serial === str(p.trans_serial)); if (!t) return fail('This payment was not found.');
  const s = storeOf(t.store), b = brandOf(s._brand), c = card(a, b), ad = seed.payAds[0];
  return ok({
    total: String(t.amount), brand: { idx: b.idx, id: b.id, imageLogo: b.image_logo, name: b.name, privateUrl: b.privacy_url, info: [b.desc, s.address] },
    ...(c.joined ? { seltenia: { vipName: level(b, c).name } } : {}),
    ad: ad ? { enable: true, image: ad.image, url: ad.url, title: ad.title } : { enable: false, image: '', url: '', title: '' },
    rewards: t.rewards, trans: [{ key: 'store', label: 'Store', value: s.name }, ...txRow(t), ...(t.errorMsg ? [{ key: 'error', label: 'Reason', value: t.errorMsg }] : [])],
  });
});
const payStatus = (a) => { const t = a.payTx.find((x) => x.time >= a.paySince && a.paySince); return t ? { transSerial: t.serial, status: t.status, errorMsg: t.errorMsg } : { transSerial: '', status: '', errorMsg: '' }; };
A('transaction/status', ({ a }) => ok(payStatus(a)));

// --- stub-only helpers (not app paths): the SMS gateway and the payment provider's side
L('stub/sms', () => ok(S.sms));
L('stub/settings', ({ p }) => {
  for (const k of ['minAndroidVersion', 'latestAndroidVersion', 'landing']) if (p[k] !== undefined) CFG[k] = str(p[k]);
  return ok({ minAndroidVersion: CFG.minAndroidVersion, latestAndroidVersion: CFG.latestAndroidVersion, landing: CFG.landing });
});
L('stub/smsIn', ({ p }) => {
  const ap = Object.entries(S.autopass).find(([, x]) => x.cell === str(p.from).replace(/[^\d+]/g, '') && x.code.toLowerCase() === str(p.text).trim().toLowerCase());
  if (!ap) return fail('No auto pass waits for this SMS.');
  ap[1].passed = true;
  return ok({ uid: ap[0] }, 'Auto pass accepted.');
});
L('stub/payTransaction', ({ p }) => {
  const a = S.accounts[str(p.uid)] || accountByCell(str(p.cell)); if (!a) return fail('No such member.');
  if (!a.pi) return fail('This member has no Seltenia Pay.');
  const s = storeOf(p.store || '201'); if (!s) return fail('No such store.');
  const amount = Math.max(1, int(p.amount, 100)), status = str(p.status || '1') === '0' ? '0' : '1';
  const t = { serial: `PAY${digits(12)}`, store: s.idx, amount, status, errorMsg: status === '0' ? str(p.errorMsg || 'The payment was declined.') : '', time: now(), rewards: [] };
  if (status === '1') {
    const b = brandOf(s._brand), act = b.activities.find((x) => x.type === 'DEPOSIT');
    if (card(a, b).joined && act) { const n = Math.floor(amount / (act.pointPerSpend || 100)); addPoints(a, b, act, n, 'Paid with Seltenia Pay', [{ key: 'Paid', value: String(amount) }], amount, s); if (n) t.rewards.push({ key: 'points', label: act.title, value: `+${n}` }); }
    if (s.ocoin.give && s.ocoin.give.type === 'direct_ocoin') { const o = Math.floor(amount * int(s.ocoin.give.value) / 100); if (o) { addOcoin(a, o, 'Paid', s.name); t.rewards.push({ key: 'ocoin', label: 'Ocoin', value: `+${o}` }); } }
    notify(a, { action: 'pay_history', title: 'Payment received', msg: `${s.name}: ${amount}` });
  }
  a.payTx.unshift(t);
  for (const res of a.sse) sseSend(res, a);
  return ok({ transSerial: t.serial, status: t.status, errorMsg: t.errorMsg });
});
function sseSend(res, a) {
  const st = payStatus(a);
  if (!st.transSerial || res.lastSerial === st.transSerial) return;
  res.lastSerial = st.transSerial;
  res.write(`data: ${JSON.stringify({ code: 500, msg: '', data: st })}\n\n`);
}

// ---------------------------------------------------------------------------------------------
// HTTP: static GETs (images, uploads, pages, SSE) and the routed API
const CRC = new Int32Array(256).map((_, n) => { let c = n; for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1; return c; });
const crc32 = (b) => { let c = -1; for (const x of b) c = CRC[(c ^ x) & 255] ^ (c >>> 8); return (c ^ -1) >>> 0; };
const u32 = (n) => { const b = Buffer.alloc(4); b.writeUInt32BE(n >>> 0); return b; };
const chunk = (type, data) => { const td = Buffer.concat([Buffer.from(type), data]); return Buffer.concat([u32(data.length), td, u32(crc32(td))]); };
const PNGS = {};
function png(rgb) { // 16x16 solid colour, stored (uncompressed) deflate
  if (PNGS[rgb]) return PNGS[rgb];
  const W = 16, row = Buffer.alloc(1 + W * 3);
  for (let x = 0; x < W; x++) for (let k = 0; k < 3; k++) row[1 + x * 3 + k] = parseInt(rgb.substr(k * 2, 2), 16);
  const raw = Buffer.concat(Array(W).fill(row));
  let s1 = 1, s2 = 0; for (const x of raw) { s1 = (s1 + x) % 65521; s2 = (s2 + s1) % 65521; }
  const z = Buffer.concat([Buffer.from([0x78, 0x01, 0x01, raw.length & 255, raw.length >> 8, ~raw.length & 255, (~raw.length >> 8) & 255]), raw, u32((s2 << 16) | s1)]);
  const ihdr = Buffer.concat([u32(W), u32(W), Buffer.from([8, 2, 0, 0, 0])]);
  return (PNGS[rgb] = Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr), chunk('IDAT', z), chunk('IEND', Buffer.alloc(0))]));
}
const esc = (s) => str(s).replace(/[&<>"]/g, (c) => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' }[c]));
function htmlPage(name, q) {
  const pg = (seed.pages || {})[name], links = (pg && pg.links) || []; // a page's title, or { title, links: [[text, href]] }
  let title = (pg && pg.title) || pg || name.replace(/[-_]/g, ' ').replace(/^./, (c) => c.toUpperCase()), body = 'This page belongs to the local replacement of the Seltenia server.';
  if (name === 'bind-reward') {
    const l = S.bindLinks[q.t], a = l && S.accounts[l.uid], r = l && rewardOf(l.reward);
    if (!l) body = 'This link has expired.';
    else { a.rewardAccounts[r._reward] = { account: `${r.id}-${a.uid}`, points: 0 }; delete S.bindLinks[q.t]; title = `${r.name} linked`; body = `Your ${r.name} account ${r.id}-${a.uid} is linked. You can go back to the app.`; }
  } else if (name === 'giftbox') {
    const a = Object.values(S.accounts).find((x) => x.giftBox.some((g) => g.id === q.id)), g = a && a.giftBox.find((x) => x.id === q.id);
    if (!g) body = 'This game is over.';
    else if (g.used) { title = g.title; body = `You played on ${tw(g.usedTime)}: ${g.prize}.`; }
    else { g.checked = true; g.used = true; g.usedTime = now(); g.prize = crypto.randomInt(2) ? '20 Ocoin' : 'a thank-you note'; if (g.prize === '20 Ocoin') addOcoin(a, 20, 'Gift box', g.title); title = g.title; body = `You won ${g.prize}!`; }
  } else if (name === 'voucher') {
    const v = Object.values(S.accounts).flatMap((x) => x.vouchers).find((x) => x._id === q.id && x.auth === q.auth);
    if (!v) body = 'This voucher was not found.';
    else { if (q.use === '1' && v.used === '0' && v.expire >= now()) v.used = '1'; title = v.name; body = `Voucher no. ${v.no} from ${v.merchant}. ${v.used === '1' ? 'Used.' : `<a href="?id=${esc(v._id)}&auth=${esc(v.auth)}&use=1">Mark as used</a>`}`; return `<!doctype html><meta charset="utf-8"><title>${esc(title)}</title><h1>${esc(title)}</h1><p>${body}</p>`; }
  }
  return `<!doctype html><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>${esc(title)}</title><h1>${esc(title)}</h1><p>${esc(body)}</p>${links.map(([text, href]) => `<p><a href="${esc(href)}">${esc(text)}</a></p>`).join('')}`;
}
function expand(v, base) {
  if (typeof v === 'string') {
    const m = /^(img|page|upload):(.*)$/s.exec(v);
    return m ? (m[1] === 'img' ? `${base}img/${m[2]}.png` : `${base}${m[1]}/${m[2]}`) : v;
  }
  if (Array.isArray(v)) return v.map((x) => expand(x, base));
  if (v && typeof v === 'object' && !(v instanceof Set)) return Object.fromEntries(Object.entries(v).map(([k, x]) => [k, expand(x, base)]));
  return v;
}
function parseMultipart(buf, boundary) {
  const out = { fields: {}, files: {} }, sep = Buffer.from(`--${boundary}`);
  let pos = buf.indexOf(sep);
  while (pos >= 0) {
    const start = pos + sep.length;
    if (buf.slice(start, start + 2).toString() === '--') break;
    const next = buf.indexOf(sep, start + 2); if (next < 0) break;
    const part = buf.slice(start + 2, next - 2), he = part.indexOf('\r\n\r\n');
    const head = part.slice(0, he).toString(), body = part.slice(he + 4);
    const name = (/name="([^"]*)"/i.exec(head) || [])[1], file = /filename="([^"]*)"/i.exec(head), type = /content-type:\s*([^\r\n]+)/i.exec(head);
    if (name !== undefined) { if (file) out.files[name] = { filename: file[1], type: type ? type[1].trim() : 'application/octet-stream', data: body }; else out.fields[name] = body.toString('utf8'); }
    pos = next;
  }
  return out;
}
const KEYS = Object.keys(R).sort((x, y) => y.length - x.length);
function match(pathname) {
  const trimmed = pathname.replace(/\/+$/, ''), lower = trimmed.toLowerCase();
  for (const k of KEYS) if (lower === `/${k}` || lower.endsWith(`/${k}`)) return { key: k, prefix: trimmed.slice(0, trimmed.length - k.length) };
  return null;
}
function authorize(route, p) {
  const s = S.sessions[str(p.auth)];
  if (!s || s.exp < now()) return { err: fail('Your session has expired.', 305) };
  const a = S.accounts[s.uid];
  if (!a || a.did !== s.did) { delete S.sessions[str(p.auth)]; return { err: fail('Your session has expired.', 305) }; }
  if (p.utk !== undefined && str(p.utk) !== s.utk) return { err: fail('Your session has expired.', 305) };
  // reward/getToken and reward/unbindRewardAccount send the Pi member id as uid, which replaces the account id.
  const uidIsPid = route === 'reward/gettoken' || route === 'reward/unbindrewardaccount';
  if (!uidIsPid && p.uid !== undefined && str(p.uid) !== a.uid) return { err: fail('Your session has expired.', 305) };
  return { a, s };
}
function send(res, status, type, body, extra = {}) { res.writeHead(status, { 'Content-Type': type, 'Cache-Control': 'no-store', ...extra }); res.end(body); }

const server = http.createServer((req, res) => {
  const t0 = Date.now(), u = url.parse(req.url, true), pathname = decodeURIComponent(u.pathname || '/');
  const host = req.headers.host || `127.0.0.1:${server.address().port}`;
  const done = (status, note) => log(`${req.method} ${pathname} -> ${status} ${note} ${Date.now() - t0}ms`);
  const statics = /^(.*\/)?(img\/([0-9a-fA-F]{6})\/[^/]+\.png|upload\/([^/]+)|page\/([^?]+))$/.exec(pathname);
  if (req.method === 'GET' && statics) {
    if (statics[3]) { send(res, 200, 'image/png', png(statics[3].toLowerCase())); return done(200, 'png'); }
    if (statics[4]) { const f = UPLOADS[statics[4]]; if (!f) { send(res, 404, 'text/plain', 'not found'); return done(404, ''); } send(res, 200, f.type, f.data); return done(200, f.type); }
    send(res, 200, 'text/html; charset=utf-8', htmlPage(statics[5], u.query)); return done(200, 'page');
  }
  if (req.method === 'GET' && /\/transaction\/statussse$/i.test(pathname)) {
    const a = S.accounts[S.sseTokens[str(u.query.token)]];
    if (!a) { send(res, 401, 'application/json', JSON.stringify(fail('Unknown token.', 305))); return done(401, 'sse'); }
    res.writeHead(200, { 'Content-Type': 'text/event-stream', 'Cache-Control': 'no-cache', Connection: 'keep-alive' });
    res.write(': connected\n\n');
    a.sse.add(res); sseSend(res, a);
    const beat = setInterval(() => res.write(': ping\n\n'), 1000);
    req.on('close', () => { clearInterval(beat); a.sse.delete(res); log(`SSE closed uid=${a.uid}`); });
    return done(200, `sse open uid=${a.uid}`);
  }
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const m = match(pathname);
    const reply = (status, obj, note = '') => { send(res, status, 'application/json; charset=utf-8', JSON.stringify(obj)); done(status, `code=${obj.code}${note}`); };
    if (!m) return reply(404, { code: 404, msg: 'Unknown path', data: {} });
    const body = Buffer.concat(chunks), ct = str(req.headers['content-type']);
    let p = { ...u.query }, files = {};
    try {
      if (/multipart\/form-data/i.test(ct)) { const mp = parseMultipart(body, (/boundary=([^;]+)/i.exec(ct) || [])[1]); Object.assign(p, mp.fields); files = mp.files; }
      else if (body.length && /json/i.test(ct)) Object.assign(p, JSON.parse(body.toString('utf8')));
      else if (body.length) Object.assign(p, Object.fromEntries(new URLSearchParams(body.toString('utf8'))));
      const route = R[m.key], base = `http://${host}${m.prefix}`;
      let out;
      if (route.auth) {
        const { a, s, err } = authorize(m.key, p);
        if (err) out = err;
        else { if (p.check_notice_id) checkNotice(a, p.check_notice_id); out = route.fn({ a, s, p, files, base, route: m.key, req }); }
        return reply(200, expand(out, base), ` uid=${a ? a.uid : str(p.uid)}`);
      }
      out = route.fn({ p, files, base, route: m.key, req });
      return reply(200, expand(out, base));
    } catch (e) {
      console.error(e);
      return reply(500, { code: 0, msg: `Server error: ${e.message}`, data: {} });
    }
  });
});

// seed members (people who already use the service, e.g. to receive points or coupons)
for (const m of seed.members || []) {
  const a = newAccount(m.cell, { uid: m.uid });
  Object.assign(a.profile, { first_name: m.first_name, last_name: m.last_name, sex: m.sex, birth: m.birth, email: m.email });
  a.ocoin = m.ocoin || 0;
  for (const [bidx, c] of Object.entries(m.cards || {})) {
    const b = brandOf(bidx);
    for (const [token, n] of Object.entries(c.points || {})) addPoints(a, b, actOf(token).act, n, 'Opening balance');
  }
}

server.listen(int(arg('port', '8080')), '127.0.0.1', () => {
  console.log(`listening on 127.0.0.1:${server.address().port}`);
});
process.on('SIGTERM', () => process.exit(0));
process.on('SIGINT', () => process.exit(0));
